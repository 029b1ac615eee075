package clear.sdk;

import android.util.Log;

/**
 * Error log of the SDK's report builder.
 */
public class Logger {
    public static void error(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }
}
