package com.test.rommatch.util;

import android.Manifest;
import android.content.pm.PackageManager;

import com.fenberen.ringshow.accessibilitysuper.permissionfix.PermissionHelper;

/**
 * How the permission guide can go on this device.
 */
public class PermissionUtil {

    /**
     * An app holding WRITE_SECURE_SETTINGS can switch its settings on by itself.
     */
    public static boolean supportsSilentGrant() {
        return RomInfoManager.getInstance().getContext().checkCallingOrSelfPermission(
                Manifest.permission.WRITE_SECURE_SETTINGS) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The accessibility fix needs rules for this ROM.
     */
    public static boolean isAccessibilitySupported() {
        return RomInfoManager.getInstance().getRule() != null;
    }

    public static boolean needsAccessibilityGuide() {
        return !PermissionHelper.isAccessibilityEnabled(RomInfoManager.getInstance().getContext());
    }
}
