package com.fenberen.ringshow.accessibilitysuper.permissionfix;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Whether the app may post notifications.
 */
public class PermissionFixChecker {

    public static boolean checkPermission(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
