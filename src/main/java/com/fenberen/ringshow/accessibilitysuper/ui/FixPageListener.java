package com.fenberen.ringshow.accessibilitysuper.ui;

import com.fenberen.ringshow.accessibilitysuper.permissionfix.PermissionFixManager;

/**
 * A repair page that follows a fix.
 */
public interface FixPageListener extends PermissionFixManager.FixCallback {
}
