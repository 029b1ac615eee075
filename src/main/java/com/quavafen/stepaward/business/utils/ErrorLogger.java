package com.quavafen.stepaward.business.utils;

import android.util.Log;

/** Writes a failure of a module's flow to the log, under the module's key. */
public final class ErrorLogger {

    private ErrorLogger() {
    }

    public static void logError(String key, String message) {
        Log.e(key, String.valueOf(message));
    }

    public static void log(String key, String message) {
        Log.i(key, String.valueOf(message));
    }
}
