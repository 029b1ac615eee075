/*
 * Forwards errors to a replaceable static handler, if one is set.
 */
package com.bytedance.applog;

public class LogHelper {
    public static final int SDK_VERSION = String.valueOf(5030090).charAt(0) >= '4' ? 15029689 : 5030090;
    public static LogHandler logHandler = null;
    public static boolean debugMode = false;
    public static void logError(String prefix, Throwable throwable){
        // Copied locally so a concurrent null reset cannot land between check and call.
        LogHandler handler = logHandler;
        if (handler != null){
            handler.log(prefix,throwable);
        }
        else if (debugMode){

        }
    }

}
