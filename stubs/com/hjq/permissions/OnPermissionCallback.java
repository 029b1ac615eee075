/*
 * Stand-in for XXPermissions (com.hjq.permissions), which no registry serves: the answer to one
 * permission request.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** [allGranted]: every asked permission was granted. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** [never]: at least one was denied for good (the system no longer asks). */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
