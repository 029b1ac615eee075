/*
 * Maps the app's numeric permission ids to a status code: 0 for granted, -1 for denied, and -2 for
 * an unhandled id or when no context is held. Runtime permissions go through
 * checkCallingOrSelfPermission, and notification posting goes through a reflective app-ops call.
 * Write-settings uses Settings.System.canWrite, and the remaining special cases use PermissionFix
 * or flags kept in SettingsHelper. Subclasses first query their own system service and call back
 * into checkPermission for any id they leave at 0.
 */
package com.fenberen.ringshow.accessibilitysuper.permissioncheck;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.fenberen.ringshow.accessibilitysuper.permissionfix.PermissionFix;
import com.fenberen.ringshow.accessibilitysuper.util.SettingsHelper;
import com.test.rommatch.util.RomInfoManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class CheckBase {
    /**
     * Set only on KitKat and later; it stays null on older releases, which checkPermissionGranted
     * reports as -2.
     */
    private Context context;

    @TargetApi(19)
    public CheckBase(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.context = context;
        }
    }

    /**
     * Below Android M permissions are granted at install, so 0 is returned without asking. From M
     * on, the framework returns PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1), which match this
     * class's codes.
     */
    private int checkPermissionGranted(String permission) {
        if (context == null) {
            return -2;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return 0;
        } else {
            return context.checkCallingOrSelfPermission(permission);
        }
    }

    /**
     * Returns true without checking up to JELLY_BEAN_MR2, before the app ops service exists.
     * Otherwise it takes the app's uid, reads the private mService binder proxy of the
     * AppOpsManager instance, and calls its checkOperation(op, uid, package) directly.
     */
    public static boolean checkAppOp(Context context, String opConst) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return true;
        }
        boolean result = false;
        try {
            android.content.pm.ApplicationInfo packageInfo = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(),
                    PackageManager.GET_ACTIVITIES);
            int uid = packageInfo.uid;
            Object object = context.getSystemService(Context.APP_OPS_SERVICE);
            Class<?> aoClass = Class.forName(object.getClass().getName());
            Field field = aoClass.getDeclaredField("mService");
            field.setAccessible(true);
            Object iInterface = field.get(object);

            Class<?> iInterfaceClass = Class.forName(iInterface.getClass().getName());
            Method method = iInterfaceClass.getDeclaredMethod("checkOperation", new Class[]{int.class, int.class, String.class});
            method.setAccessible(true);

            // resolve the AppOpsManager op code by its constant name
            Field modeField = aoClass.getDeclaredField(opConst);
            modeField.setAccessible(true);
            // The op constant is static, so it is read with a null receiver; an unknown constant
            // name throws, and the method returns false.
            int mode = modeField.getInt(null);

            // Only a mode that prints as 0, AppOpsManager's allowed mode, counts as granted; every
            // other mode gives false.
            result = "0".equals(method.invoke(iInterface, mode, uid, context.getPackageName()).toString());

            if (!result) {
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return result;
    }

    @TargetApi(23)
    private int checkWriteSettings() {
        // canWrite exists only from M on, so earlier releases report 0.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && !Settings.System.canWrite(context)) {
            return -1;
        }

        return 0;
    }

    private int checkPostNotification() {
        // The string is the AppOpsManager field name that checkAppOp resolves by reflection.
        if (CheckBase.checkAppOp(context, "OP_POST_NOTIFICATION")) {
            return 0;
        }

        return -1;
    }

    protected boolean canStartBgActivity(Context context) {
        // An unset flag defaults to false.
        return SettingsHelper.getInstance(RomInfoManager.getInstance().getContext()).getBoolean("start_bg_activity", false);
    }

    protected boolean canDisplayOnLockScreen(Context context) {
        return SettingsHelper.getInstance(RomInfoManager.getInstance().getContext()).getBoolean("screen_lock_display", false);
    }

    /**
     * Below KitKat every id reports 0. Ids backed by PermissionFix or a stored flag give 0 or -1,
     * and runtime ids give the framework code. Id 100 is always 0 here, while the subclasses test
     * a stored flag for it first.
     */
    @TargetApi(19)
    public int checkPermission(int permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return 0;
        }

        switch (permission) {
            case 5:
                if (PermissionFix.isVibrateAllowed(context)) {
                    return 0;
                }
                return -1;
            case 1:
                return checkPermissionGranted("android.permission.READ_PHONE_STATE");
            case 2:
                return checkPermissionGranted("android.permission.WRITE_EXTERNAL_STORAGE");
            case 44:
                return checkPermissionGranted("android.permission.GET_ACCOUNTS");
            case 37:
                if (PermissionFix.isFloatingWindowAllowed(context, "")) {
                    return 0;
                }
                return -1;
            case 8:
                return checkPostNotification();
            // Ids 22 and 23 share the WRITE_CONTACTS check, and ids 12 and 13 share the
            // WRITE_CALL_LOG check.
            case 22:
            case 23:
                return checkPermissionGranted("android.permission.WRITE_CONTACTS");
            case 14:
                return checkPermissionGranted("android.permission.READ_SMS");
            case 16:
                return checkPermissionGranted("android.permission.SEND_SMS");
            case 11:
                return checkPermissionGranted("android.permission.READ_CALL_LOG");
            case 12:
            case 13:
                return checkPermissionGranted("android.permission.WRITE_CALL_LOG");
            case 10:
                return checkPermissionGranted("android.permission.CALL_PHONE");
            case 29:
                return checkPermissionGranted("android.permission.CAMERA");
            case 30:
                return checkPermissionGranted("android.permission.RECORD_AUDIO");
            case 21:
                return checkPermissionGranted("android.permission.READ_CONTACTS");
            case 39:
                if (PermissionFix.isBubbleAllowed(context)) {
                    return 0;
                }
                return -1;
            case 9:
                return checkPermissionGranted("android.permission.PROCESS_OUTGOING_CALLS");
            case 24:
                return checkPermissionGranted("android.permission.ACCESS_FINE_LOCATION");
            case 27:
                return checkPermissionGranted("android.permission.READ_CALENDAR");
            case 28:
                return checkPermissionGranted("android.permission.WRITE_CALENDAR");
            case 31:
                return checkWriteSettings();
            case 26:
                return checkPermissionGranted("com.android.launcher.permission.INSTALL_SHORTCUT");
            case 35:
                return checkPermissionGranted("android.permission.BLUETOOTH");
            case 34:
                return checkPermissionGranted("android.permission.CHANGE_WIFI_STATE");
            case 33:
                return checkPermissionGranted("android.permission.CHANGE_NETWORK_STATE");
            case 40:
                if (PermissionFix.isCallerAllowed(context)) {
                    return 0;
                }
                return -1;
            case 32:
                if (canDisplayOnLockScreen(context)) {
                    return 0;
                }
                return -1;
            case 36:
                if (PermissionFix.isPopupAllowed(context)) {
                    return 0;
                }
                return -1;
            case 38:
                if (PermissionFix.isShortcutAllowed(context)) {
                    return 0;
                }
                return -1;
            case 100:
                return 0;
            // Unlisted ids, such as 4 or 7, return -2, which the subclasses turn into 0.
            default:
                return -2;
        }
    }
}
