/*
 * Formats a message with String.format and writes it to the Android log under a tag made of
 * "FileDownloader." plus a simple class name. Every public method funnels into println. There,
 * VERBOSE, DEBUG and INFO are dropped unless debugEnabled is set, while WARN and ERROR are always
 * written.
 */
package unnamed;

import android.util.Log;

public class Logger {

    /**
     * Read on every call, so it can be switched at run time.
     */
    public static boolean debugEnabled = false;


    public static void verbose(Object tag, String message, Object... args) {
        logAt(Log.VERBOSE, tag, message, args);
    }

    public static void debug(Object tag, String message, Object... args) {
        logAt(Log.DEBUG, tag, message, args);
    }

    public static void info(Object tag, String message, Object... args) {
        logAt(Log.INFO, tag, message, args);
    }

    public static void warn(Object tag, String message, Object... args) {
        logAt(Log.WARN, tag, message, args);
    }

    public static void error(Object tag, String message, Object... args) {
        logAt(Log.ERROR, tag, message, args);
    }

    public static void errorWithThrowable(Object tag, Throwable throwable, String message, Object... args) {
        println(Log.ERROR, tag, throwable, message, args);
    }


    private static String buildTag(Object tag) {
        // A Class tag supplies its own simple name; any other object supplies its runtime class's
        // name. A null tag throws NullPointerException.
        return "FileDownloader." + ((tag instanceof Class ? (Class) tag : tag.getClass()).getSimpleName());
    }

    private static void logAt(int level, Object tag, String message, Object... args) {
        println(level, tag, null, message, args);
    }

    private static void println(int levelThreshold, Object tag, Throwable throwable, String message, Object... args) {
        boolean shouldLog = true;

        // Levels below WARN are only logged in debug mode
        if (levelThreshold < Log.WARN) {
            if (!debugEnabled) {
                shouldLog = false;
            }
        }

        if (shouldLog) {
            // The message is formatted only when it will be logged, so disabled levels cost no
            // formatting.
            Log.println(levelThreshold, buildTag(tag), String.format(message, args));
            if (throwable != null) {
                // The stack trace goes to standard error through printStackTrace, not through Log
                // under the tag.
                throwable.printStackTrace();
            }
        }
    }


}
