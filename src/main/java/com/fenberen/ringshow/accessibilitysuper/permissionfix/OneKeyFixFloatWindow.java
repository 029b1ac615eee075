package com.fenberen.ringshow.accessibilitysuper.permissionfix;

/**
 * The window that floats over system settings during a one-key fix and follows its progress.
 * Nothing in the app creates one.
 */
public interface OneKeyFixFloatWindow extends PermissionFixManager.FixCallback {
}
