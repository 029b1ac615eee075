package unnamed;

import android.util.Log;

/**
 * Leveled log of the permission-repair kit (rule loading).
 */
public class LogHelper {

    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, msg);
    }
}
