package clear.sdk;

import android.content.Context;

/**
 * The SDK's usage and error records: a use is counted in the SDK's preferences by key, an error is
 * saved with its stack by ErrorReporter.
 */
public class Tracker {
    public static void record(Context context, String key) {
        ErrorReporter.incrementCount(context, key);
    }

    public static void report(Context context, String code, Throwable t) {
        ErrorReporter.saveError(context, code, t);
    }

    public static final class Keys {
        public static final class Scan {
            public static final String AI_CLEAR = "scan_ai_clear";
        }
    }
}
