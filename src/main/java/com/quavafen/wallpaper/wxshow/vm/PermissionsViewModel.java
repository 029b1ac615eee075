/*
 * Reports through a callback whether every permission the feature needs is granted: the
 * PermissionFixChecker check, the overlay check, and WxShowAccessibilityService being enabled as
 * an accessibility service.
 */
package com.quavafen.wallpaper.wxshow.vm;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.PermissionUtils;
import com.fenberen.ringshow.accessibilitysuper.permissionfix.PermissionFixChecker;
import com.quavafen.wallpaper.utils.AccessibilityHelper;
import com.quavafen.wallpaper.utils.OverlayHelper;
import com.quavafen.wallpaper.wxshow.service.WxShowAccessibilityService;

public class PermissionsViewModel extends ViewModel {

    public void checkPermissions(Context context, PermissionUtils.SimpleCallback callback) {
        boolean hasNotification = PermissionFixChecker.checkPermission(context);
        boolean hasOverlay = OverlayHelper.checkOverlayPermission(context);
        boolean hasAccessibilityService = AccessibilityHelper.isServiceEnabled(
                context, WxShowAccessibilityService.class);
        // onGranted only when all three checks pass; otherwise onDenied is called once, without
        // saying which check failed.
        if (hasNotification && hasAccessibilityService && hasOverlay) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }
}
