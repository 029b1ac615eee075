package com.quavafen.wallpaper.view;

import android.util.Log;

/** Error log of the wallpaper views. */
final class LogUtils {

    private static final String TAG = "wallpaper";

    private LogUtils() {
    }

    static void loge(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
