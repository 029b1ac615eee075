package com.fenberen.ringshow.accessibilitysuper.permissionfix;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.fenberen.ringshow.accessibilitysuper.permissioncheck.CheckBase;
import com.fenberen.ringshow.accessibilitysuper.permissioncheck.CheckHuawei;
import com.fenberen.ringshow.accessibilitysuper.permissioncheck.CheckMeiZu;
import com.test.rommatch.util.RomInfoManager;

/**
 * Permission states of the repair kit: 3 in place, 1 denied, 2 asked each time. The check is the
 * one of the current ROM (Huawei and Meizu ask their permission services first).
 */
public class PermissionHelper {
    public static final int STATE_DENIED = 1;
    public static final int STATE_ASK = 2;
    public static final int STATE_GRANTED = 3;

    private static final int AUTO_START = 4;
    private static final int FLOATING_WINDOW = 37;

    /**
     * An id without a check counts as in place.
     */
    public static boolean isPermissionGranted(Context context, int permission) {
        return getPermissionState(context, permission, STATE_GRANTED) == STATE_GRANTED;
    }

    /**
     * defaultState is returned for an id that the ROM's check does not know.
     */
    public static int getPermissionState(Context context, int permission, int defaultState) {
        switch (checkerFor(context).checkPermission(permission)) {
            case 0:
                return STATE_GRANTED;
            case -1:
                return STATE_DENIED;
            case 1:
                return STATE_ASK;
            default:
                return defaultState;
        }
    }

    public static boolean isAutoStartGranted(Context context) {
        return isPermissionGranted(context, AUTO_START);
    }

    public static boolean isOverlayGranted(Context context) {
        return isPermissionGranted(context, FLOATING_WINDOW);
    }

    /**
     * Whether the user has switched on the kit's own accessibility service.
     */
    public static boolean isAccessibilityEnabled(Context context) {
        String enabled = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (TextUtils.isEmpty(enabled)) {
            return false;
        }
        ComponentName service = new ComponentName(context, FixAccessibilityService.class);
        for (String name : enabled.split(":")) {
            if (service.equals(ComponentName.unflattenFromString(name))) {
                return true;
            }
        }
        return false;
    }

    private static CheckBase checkerFor(Context context) {
        switch (RomInfoManager.getInstance().getRomType()) {
            case RomInfoManager.ROM_HUAWEI:
                return new CheckHuawei(context);
            case RomInfoManager.ROM_MEIZU:
                return new CheckMeiZu(context);
            default:
                return new CheckBase(context);
        }
    }
}
