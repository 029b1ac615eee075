package unnamed;

import android.util.Log;

/**
 * The clean SDK's log. level is set from the SDK's settings: 0 off, 1 normal, 2 verbose; a message
 * is written when its own level is at most the current one.
 */
public final class Logger2 {
    public static volatile int level = 0;

    private Logger2() {
    }

    public static void log(int msgLevel, String tag, String message, String extra) {
        if (level > 0 && msgLevel <= level) {
            Log.d(tag, message + " " + extra);
        }
    }

    public static void logRequest(int msgLevel, String tag, String url, String step, String extra) {
        log(msgLevel, tag, url + " " + step, extra);
    }
}
