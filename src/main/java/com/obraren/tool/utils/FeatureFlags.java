package com.obraren.tool.utils;

import android.content.pm.ApplicationInfo;

import com.blankj.utilcode.util.Utils;

/**
 * The debug switches of the app: each is on only in a debuggable build (test servers, debug
 * logs and toasts, short timers).
 */
public final class FeatureFlags {

    private FeatureFlags() {
    }

    public static boolean isDebug() {
        return (Utils.getApp().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebugEnabled() {
        return isDebug();
    }

    public static boolean isDebugMode() {
        return isDebug();
    }

    public static boolean isEnabled() {
        return isDebug();
    }

    public static boolean isFeatureEnabled() {
        return isDebug();
    }

    public static boolean isOtherEnabled() {
        return isDebug();
    }

    public static boolean isSupported() {
        return isDebug();
    }

    public static boolean isTestMode() {
        return isDebug();
    }
}
