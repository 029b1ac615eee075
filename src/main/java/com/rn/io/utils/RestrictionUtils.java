package com.rn.io.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

/** The device check of the notification rules: the user has restricted the app in the background. */
public final class RestrictionUtils {

    private RestrictionUtils() {
    }

    public static boolean isRestricted(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && manager != null && manager.isBackgroundRestricted();
    }
}
