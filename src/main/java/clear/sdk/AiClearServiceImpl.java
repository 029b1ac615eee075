/*
 * Adapts the SDK's AiClearer interface onto an AiClearEngine built from the given context,
 * forwarding configuration, cancellation and category scans to it. destroy and the scan method
 * catch any Throwable and pass it to SdkConfig2.reportError with a per-call code (9 for destroy, 1
 * for scans), so their failures never reach callers as exceptions.
 */
package clear.sdk;

import android.content.Context;

import com.qihoo.cleandroid.sdk.i.aiclear.AiClearCategory;
import com.obraren.step_obraren.StringDecoder;

import java.util.Arrays;
import java.util.List;

import unnamed.Logger2;

public class AiClearServiceImpl implements com.qihoo.cleandroid.sdk.i.aiclear.AiClearer {

    private final Context context;
    private final AiClearEngine engine;

    public AiClearServiceImpl(Context context) {
        this.context = context;
        engine = new AiClearEngine(context);
    }

    @Override
    public void O0000O00(long filter, com.qihoo.cleandroid.sdk.i.aiclear.O0000O00 callback) {
        engine.configure(filter, callback);
    }

    @Override
    public void destroy() {
        try {
            if (AppConfig.enabledFlag) {
                Logger2.log(2, StringDecoder.decode(""),
                        StringDecoder.decode(""), StringDecoder.decode(""));
            }
            engine.cancel();
        } catch (Throwable thr) {
            SdkConfig2.reportError(2, -1, 9, thr);
        }
    }

    @Override
    public List<AiClearCategory> o0ooO0oO(int[] groupIds) {
        // Stays null when the engine throws, so callers get null rather than an empty list on
        // failure.
        List<AiClearCategory> result = null;
        try {
            if (AppConfig.enabledFlag) {
                StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
                Logger2.log(2, StringDecoder.decode(""),
                        sb.append(Arrays.toString(groupIds)).toString(),
                        StringDecoder.decode(""));
            }
            result = engine.scanCategories(groupIds);
        } catch (Throwable thr) {
            SdkConfig2.reportError(2, -1, 1, thr);
        }
        return result;
    }
}
