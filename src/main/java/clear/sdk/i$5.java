package clear.sdk;

import com.qihoo.cleandroid.sdk.i.aiclear.AiClearer;
import com.qihoo.cleandroid.sdk.i.aiclear.O0000O00;

import java.util.List;

/**
 * The AI-clear service handed out while the SDK is not authorized: it scans nothing and finds
 * nothing.
 */
public class i$5 implements AiClearer {
    @Override
    public void O0000O00(long timeoutMillis, O0000O00 callback) {
    }

    @Override
    public void destroy() {
    }

    @Override
    public List<com.qihoo.cleandroid.sdk.i.aiclear.AiClearCategory> o0ooO0oO(int[] categoryIds) {
        return null;
    }
}
