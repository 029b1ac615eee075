/*
 * Wraps a TrashClearSDKHelper for the given Context and, during construction, sets one of its
 * options by calling configure(true).
 */
package clear.sdk;

import android.content.Context;

import com.qihoo.cleandroid.sdk.TrashClearSDKHelper;
import com.obraren.step_obraren.StringDecoder;

public class TrashClearHelper {
    private Context context;
    private TrashClearSDKHelper helper;

    public TrashClearHelper(Context context) {
        this.context = context;
        this.helper = new TrashClearSDKHelper(this.context);
        this.configure(true);
    }

    public void configure(boolean flag) {
        String key = StringDecoder.decode("");
        // The flag selects which literal is decoded as the value stored under the single decoded
        // key.
        String value = StringDecoder.decode(flag ? "" : "");
        this.helper.setOption(key, value);
    }
}
