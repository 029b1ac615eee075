/*
 * Runs one permission fix. start builds a FixRunner for the fix type and picks a controller by
 * controllerType, then requestPermission starts the runner and asks the controller to act. This
 * object is the result listener of both, so a result is passed to the outer listener and then
 * triggers controller cleanup. start must run before requestPermission and checkState, because
 * they use the runner and context it sets.
 */
package com.fenberen.ringshow.accessibilitysuper.cmshow;

import android.app.Activity;
import android.content.Context;

import com.fenberen.ringshow.accessibilitysuper.permissionfix.PermissionHelper;
import com.fenberen.ringshow.accessibilitysuper.ui.FixPageListener;

import java.lang.ref.WeakReference;

import unnamed.FixConfig;
import unnamed.FixRunner;
import unnamed.LogUtil;

public class PermissionFixFlow implements FixRunner.ResultListener {

    private FixRunner runner;
    private FixController controller;
    private int fixType;
    private int controllerType;
    private FixRunner.ResultListener resultListener;
    private WeakReference<Context> contextRef;


    /**
     * permissionid becomes the fix type given to FixConfig and PermissionHelper; controllerType
     * picks the controller in start.
     */
    public PermissionFixFlow(int permissionid, int controllerType) {
        this.fixType = permissionid;
        this.controllerType = controllerType;
    }

    @Override
    public void onResult(int i) {
        // The outer listener hears the result before the controller is cleaned up.
        if (resultListener != null) {
            resultListener.onResult(i);
        }
        if (controller != null) {
            controller.cleanup();
        }

        LogUtil.log("Manual", "---- nResult = " + i);
    }

    public void start(Context activity, FixPageListener listener) {
        FixConfig config = new FixConfig();
        // A failure in setType is only printed, and the runner is still built with the config as
        // it stands.
        try {
            config.setType(fixType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        runner = new FixRunner(activity, config);
        runner.setResultListener(this);

        // 0：无障碍方式，1：手动方式
        if (controllerType == 0) {
            controller = new AccessibilityFixController(listener);
        } else if (controllerType == 1) {
            controller = new PermissionManualFixController();
        }
        controller.setListener(this);
        // activity is cast to Activity, so start needs an Activity context; the weak reference
        // keeps checkState from holding it alive.
        controller.attachActivity((Activity) activity);
        contextRef = new WeakReference<>(activity);

    }

    public void setResultListener(FixRunner.ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public void stop() {
        // For the manual controller, release and cleanup both remove the pending timeout and
        // unregister the receiver.
        if (controller != null) {
            controller.release();
            controller.cleanup();
        }
    }

    public void onResume() {
        // Only the accessibility controller has a guide to refresh when the page resumes.
        if (controller != null && controller instanceof AccessibilityFixController) {
            ((AccessibilityFixController) controller).refreshGuide();
        }
    }

    // 已授予返回 2，否则返回 1
    public int checkState() {
        // A context that has been garbage-collected also counts as not granted and gives 1.
        if (contextRef.get() == null || !PermissionHelper.isPermissionGranted(contextRef.get(), fixType)) {
            return 1;
        }
        return 2;
    }

    public void requestPermission() {
        // The runner starts before the controller acts, so the manual controller arms its timeout
        // only after the fix has begun.
        runner.start();
        if (controller != null) {
            controller.requestPermission();
        }
    }
}
