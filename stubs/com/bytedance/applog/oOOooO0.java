/*
 * Stand-in for the AppLog SDK's list of the app's window root views (com.bytedance.applog, not
 * served; the callers' names): oOoOoo0O() reads them from the window manager, O0000O00() returns
 * the last reading.
 */
package com.bytedance.applog;

import android.view.View;

import java.lang.reflect.Field;
import java.util.List;

public final class oOOooO0 {
    private static View[] views = new View[0];

    private oOOooO0() {
    }

    @SuppressWarnings("unchecked")
    public static void oOoOoo0O() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field field = global.getDeclaredField("mViews");
            field.setAccessible(true);
            views = ((List<View>) field.get(instance)).toArray(new View[0]);
        } catch (ReflectiveOperationException | RuntimeException e) {
            views = new View[0];
        }
    }

    public static View[] O0000O00() {
        return views;
    }
}
