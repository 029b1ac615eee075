package com.quavafen.stepaward.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.ToastUtils;

/** Facts about installed apps, read from the package manager; an unknown package gives null or false. */
public class AppInfoUtils {

    public static String getVersionName(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getAppName(Context context, String packageName) {
        ApplicationInfo info = getApplicationInfo(context, packageName);
        return info == null ? null : String.valueOf(info.loadLabel(context.getPackageManager()));
    }

    public static Drawable getAppIcon(Context context, String packageName) {
        ApplicationInfo info = getApplicationInfo(context, packageName);
        return info == null ? null : info.loadIcon(context.getPackageManager());
    }

    public static boolean isSystemApp(Context context, String packageName) {
        ApplicationInfo info = getApplicationInfo(context, packageName);
        return info != null && (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    /** Starts the launcher page of {@code packageName}; false when it has none. */
    public static boolean tryLaunch(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** The package that the activity's component belongs to. */
    public static String getActivityPackage(Activity activity) {
        return activity.getComponentName().getPackageName();
    }

    public static void showToast(String message) {
        ToastUtils.showShort(message);
    }

    private static ApplicationInfo getApplicationInfo(Context context, String packageName) {
        if (context == null || packageName == null) {
            return null;
        }
        try {
            return context.getPackageManager().getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
