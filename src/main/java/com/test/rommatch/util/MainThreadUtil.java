package com.test.rommatch.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs code on the main thread: at once when called there, else posted to it.
 */
public class MainThreadUtil {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            HANDLER.post(runnable);
        }
    }
}
