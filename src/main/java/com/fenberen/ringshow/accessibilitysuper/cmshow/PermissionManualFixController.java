/*
 * Manual fix controller that releases itself after a timeout. requestPermission posts this
 * Runnable on the handler with a two-minute delay, and when it fires run calls release, which does
 * the same as cleanup. onReceive only logs close-system-dialog broadcasts whose reason is the home
 * key or recent apps.
 */
package com.fenberen.ringshow.accessibilitysuper.cmshow;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.FixRunner;
import unnamed.LogUtil;

public class PermissionManualFixController extends BroadcastReceiver implements FixController, Runnable {

    /**
     * 2 * 60 * 1000 = 120000 ms, the delay between requestPermission and the automatic release.
     */
    private final long timeoutMillis = 2 * 60 * 1000;
    private Activity activity;
    /**
     * new Handler() binds to the looper of the thread that builds this controller, so the timeout
     * runs on that thread.
     */
    private Handler handler = new Handler();
    private boolean registered = false;
    private FixRunner.ResultListener listener;

    final String reasonExtra = "reason";
    final String recentAppsReason = "recentapps";
    final String homeKeyReason = "homekey";
    final String logTag = "PermissionManualFixController";
    private int state = 0;

    @Override
    public void attachActivity(Activity activity) {

    }

    @Override
    public void setListener(FixRunner.ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void cleanup() {
        // Removing the callback first keeps a pending timeout from calling release again after
        // cleanup. An unregister of a receiver that is not registered throws, and that is caught
        // and printed.
        if (handler != null) {
            handler.removeCallbacks(this);
        }

        try {
            activity.getApplication().unregisterReceiver(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Hands the broadcast to the analytics SDK's push tracking before handling it.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        String action = intent.getAction();
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
            String reason = intent.getStringExtra(reasonExtra);
            // Broadcasts without a reason extra are ignored, and the recent-apps reason is logged
            // as back.
            if (reason != null) {
                if (reason.equals(homeKeyReason)) {
                    LogUtil.log("Receive", "----------------- home");
                } else if (reason.equals(recentAppsReason)) {
                    LogUtil.log("Receive", "----------------- back");
                }
            }
        }
    }

    @Override
    public void release() {
        cleanup();
    }

    @Override
    public void requestPermission() {
        if (handler != null) {
            handler.postDelayed(this, timeoutMillis);
        }
    }

    /**
     * Entry point of the timeout posted by requestPermission.
     */
    @Override
    public void run() {
        release();
    }
}
