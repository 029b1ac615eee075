/*
 * Stand-in for the AppLog SDK's engine (com.bytedance.applog, not served; the callers' name): the
 * running instance, its context and the handler that takes events (message 4). Events go nowhere:
 * no AppLog server is reached. start() also tracks the foreground activity (oOOO0OO).
 */
package com.bytedance.applog;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class oO0oO0Oo {
    /** The running engine, null until start(). */
    public static volatile oO0oO0Oo o0OOOOoO;

    public final Context o0oo00oO;
    public final Handler oooOO0Oo = new Handler(Looper.getMainLooper(), msg -> true);

    private oO0oO0Oo(Application application) {
        o0oo00oO = application;
        application.registerActivityLifecycleCallbacks(new oOOO0OO());
    }

    public static synchronized oO0oO0Oo start(Application application) {
        if (o0OOOOoO == null) {
            o0OOOOoO = new oO0oO0Oo(application);
        }
        return o0OOOOoO;
    }
}
