package com.fenberen.ringshow.accessibilitysuper.cmshow;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.fenberen.ringshow.accessibilitysuper.guide.TipsTransparentActivity;
import com.fenberen.ringshow.accessibilitysuper.permissionfix.PermissionFixManager;
import com.fenberen.ringshow.accessibilitysuper.permissionfix.PermissionHelper;
import com.fenberen.ringshow.accessibilitysuper.ui.FixPageListener;

import unnamed.ActivityCleaner;
import unnamed.FixRunner;
import unnamed.StyleNode;

/**
 * Accessibility fix controller: while the kit's accessibility service is off, requestPermission
 * opens the accessibility settings with a tip naming the service, so that the fix can click by
 * itself next time. Results come from the FixRunner, not from here.
 */
public class AccessibilityFixController implements FixController {
    /**
     * The tips screen's id for the accessibility switch.
     */
    private static final int ACCESSIBILITY_TIP = 12;

    private final FixPageListener pageListener;
    private Activity activity;

    public AccessibilityFixController(FixPageListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public void attachActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setListener(FixRunner.ResultListener listener) {
    }

    @Override
    public void cleanup() {
        ActivityCleaner.getInstance().clearAll();
    }

    @Override
    public void release() {
        activity = null;
    }

    @Override
    public void requestPermission() {
        if (activity == null || PermissionHelper.isAccessibilityEnabled(activity)) {
            return;
        }
        activity.startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        StyleNode tip = new StyleNode();
        tip.setFlags(ACCESSIBILITY_TIP);
        TipsTransparentActivity.launch(activity, tip, true);
        pageListener.onActionExecute(PermissionFixManager.ACTION_OPEN_PAGE);
    }

    /**
     * Closes the tip once the service is on.
     */
    public void refreshGuide() {
        if (activity != null && PermissionHelper.isAccessibilityEnabled(activity)) {
            ActivityCleaner.getInstance().clearAll();
        }
    }
}
