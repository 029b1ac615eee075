package com.fenberen.ringshow.accessibilitysuper.ui;

import android.content.Context;

import com.fenberen.ringshow.accessibilitysuper.model.PermissionRuleModel;
import com.fenberen.ringshow.accessibilitysuper.permissionfix.PermissionFixManager;
import com.fenberen.ringshow.accessibilitysuper.util.SettingsHelper;

import java.util.List;

import unnamed.AccessibilityMonitor;
import unnamed.StyleNode;

/**
 * The one-key repair: its rules, its run and its stored outcome (1 all in place, 2 not all,
 * 3 the repair page finished with success).
 */
public class SdkConfig {
    private static final String KEY_STATUS = "fix_status";

    private static SdkConfig instance;

    private Context context;

    public static synchronized SdkConfig getInstance(Context context) {
        if (instance == null) {
            instance = new SdkConfig();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    public boolean isFixDone() {
        int status = SettingsHelper.getInstance(context).getInt(KEY_STATUS, 0);
        return status == 1 || status == 3;
    }

    public void setStatus(int status) {
        SettingsHelper.getInstance(context).putInt(KEY_STATUS, status);
    }

    public List<StyleNode> getNodes() {
        return PermissionRuleModel.getInstance().getRules();
    }

    public void startFix(PermissionFixManager.FixCallback callback) {
        new PermissionFixManager(context, getNodes(), callback).start();
    }

    /**
     * Stops the clicks of a fix in progress.
     */
    public void release() {
        AccessibilityMonitor.getInstance(context).destroy();
    }
}
