/*
 * Static logging hooks gated by one shared level: each method compares level with a threshold
 * before formatting the message with the tag "classifier".
 */
package zenletra;

public final class ClassifierLog {
    /**
     * Shared threshold for all three methods: logDebug and logVerbose act at any level above 0,
     * and logLevel acts once level reaches minLevel.
     */
    public static int level = 0;

    public static void logLevel(int minLevel, String message) {
        if (level >= minLevel) {
            String.format("", "classifier", message);
        }

    }

    public static void logDebug(String message) {
        if (level > 0) {
            String.format("", "classifier", message);
        }

    }

    public static void logVerbose(String message) {
        if (level > 0) {
            String.format("", "classifier", message);
        }

    }
}
