package com.fenberen.ringshow.accessibilitysuper.permissionfix;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;

import unnamed.AccessibilityMonitor;

/**
 * The repair kit's accessibility service: hands each window change to the AccessibilityMonitor,
 * which clicks through the settings page of the fix in progress.
 */
public class FixAccessibilityService extends AccessibilityService {

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        AccessibilityMonitor.getInstance(this).attach(this);
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        AccessibilityMonitor.getInstance(this).onWindowChanged(getRootInActiveWindow());
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public boolean onUnbind(Intent intent) {
        AccessibilityMonitor.getInstance(this).detach(this);
        return super.onUnbind(intent);
    }
}
