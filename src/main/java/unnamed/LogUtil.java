package unnamed;

import android.util.Log;

/**
 * Debug log of the permission-repair kit.
 */
public class LogUtil {
    private static final String TAG = "RepairKit";

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
