package com.obbevan.chargelibrary;

import android.content.pm.ApplicationInfo;

import com.blankj.utilcode.util.Utils;

/**
 * The charge library's switches: debug output follows whether the app is a debuggable build.
 */
public class ChargeHelper {

    public static boolean isDebug() {
        return (Utils.getApp().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
