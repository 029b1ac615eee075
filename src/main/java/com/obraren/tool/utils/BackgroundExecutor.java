package com.obraren.tool.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs work off the main thread (execute, runInBackground) and posts work to the main thread
 * (post, postDelayed, runDelayed, runOnUiThread, runOnMainThread, removeCallbacks).
 */
public final class BackgroundExecutor {

    private static final ScheduledExecutorService POOL = Executors.newScheduledThreadPool(4);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private BackgroundExecutor() {
    }

    public static void execute(Runnable task) {
        POOL.execute(task);
    }

    public static void execute(Runnable task, long delayMillis) {
        POOL.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
    }

    public static void runInBackground(Runnable task) {
        execute(task);
    }

    public static void post(Runnable task) {
        MAIN.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    public static void runDelayed(Runnable task, long delayMillis) {
        postDelayed(task, delayMillis);
    }

    public static void removeCallbacks(Runnable task) {
        MAIN.removeCallbacks(task);
    }

    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }

    public static void runOnMainThread(Runnable task) {
        runOnUiThread(task);
    }
}
