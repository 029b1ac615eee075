package com.fenberen.ringshow.accessibilitysuper.permissionfix;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import androidx.core.content.pm.ShortcutManagerCompat;

/**
 * Platform checks of the permissions that are no runtime permission.
 */
public class PermissionFix {

    public static boolean isVibrateAllowed(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return appOps.checkOpNoThrow("android:vibrate", Process.myUid(), context.getPackageName())
                == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * The platform check needs no tag, so tag is not read.
     */
    public static boolean isFloatingWindowAllowed(Context context, String tag) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    public static boolean isBubbleAllowed(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                || ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).areBubblesAllowed();
    }

    /**
     * The call show draws over the incoming-call screen and reads the phone state.
     */
    public static boolean isCallerAllowed(Context context) {
        return isFloatingWindowAllowed(context, "")
                && context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The platform lets an app that may draw over others open its screens from the background.
     */
    public static boolean isPopupAllowed(Context context) {
        return isFloatingWindowAllowed(context, "");
    }

    public static boolean isShortcutAllowed(Context context) {
        return ShortcutManagerCompat.isRequestPinShortcutSupported(context);
    }
}
