/*
 * Contract for the permission-fix controllers that PermissionFixFlow creates, attaches, starts and
 * tears down.
 */
package com.fenberen.ringshow.accessibilitysuper.cmshow;

import android.app.Activity;

import unnamed.FixRunner;

public interface FixController {
    void attachActivity(Activity activity);

    void setListener(FixRunner.ResultListener listener);

    void cleanup();

    void release();

    void requestPermission();
}
