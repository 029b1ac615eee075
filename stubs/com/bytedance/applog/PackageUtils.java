/*
 * Stand-in for the AppLog SDK's package helper (com.bytedance.applog, not served).
 */
package com.bytedance.applog;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageUtils {
    private PackageUtils() {
    }

    /** Whether a package of this name is installed. */
    public static boolean hasPackage(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
