package com.fenberen.ringshow.accessibilitysuper.permissionfix;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.SparseArray;

import com.fenberen.ringshow.accessibilitysuper.util.SettingsHelper;

import java.util.List;

import unnamed.AccessibilityMonitor;
import unnamed.LogUtil;
import unnamed.StyleNode;

/**
 * Runs ROM rules one after another. A rule whose permission is already in place is skipped;
 * otherwise its settings page opens (action 20) and, with the accessibility service on, its texts
 * are clicked (action 114 each). Without the service the run ends at the first page that needs
 * the user.
 */
public class PermissionFixManager {
    public static final int ACTION_OPEN_PAGE = 20;
    public static final int ACTION_CLICK = 114;

    /**
     * Permissions that no API reports. A rule that ran to its end marks them here, under the keys
     * that CheckBase reads.
     */
    private static final SparseArray<String> MARKED_PERMISSIONS = new SparseArray<>();

    static {
        MARKED_PERMISSIONS.put(4, "cm_permission_auto_start");
        MARKED_PERMISSIONS.put(32, "screen_lock_display");
        MARKED_PERMISSIONS.put(100, "start_bg_activity");
    }

    public interface FixCallback {
        void onSinglePermissionFixStart(StyleNode node);

        void onSinglePermissionFixed(StyleNode node, boolean success, int permissionId);

        void onActionExecute(int action);

        void onFixFinished(boolean allFixSuccess);
    }

    private final Context context;
    private final List<StyleNode> nodes;
    private final FixCallback callback;
    private int index = -1;
    private boolean allFixed = true;

    public PermissionFixManager(Context context, List<StyleNode> nodes, FixCallback callback) {
        this.context = context;
        this.nodes = nodes;
        this.callback = callback;
    }

    public void start() {
        next();
    }

    private void next() {
        index++;
        if (nodes == null || index >= nodes.size()) {
            callback.onFixFinished(allFixed);
            return;
        }
        final StyleNode node = nodes.get(index);
        callback.onSinglePermissionFixStart(node);
        if (PermissionHelper.isPermissionGranted(context, node.getFlags())) {
            onFixed(node);
            return;
        }
        openPage(node);
        callback.onActionExecute(ACTION_OPEN_PAGE);
        AccessibilityMonitor monitor = AccessibilityMonitor.getInstance(context);
        if (!monitor.isConnected() || node.getSteps().isEmpty()) {
            callback.onSinglePermissionFixed(node, false, node.getFlags());
            callback.onFixFinished(false);
            return;
        }
        monitor.run(node, new AccessibilityMonitor.StepListener() {
            @Override
            public void onStepClicked() {
                callback.onActionExecute(ACTION_CLICK);
            }

            @Override
            public void onStepsDone() {
                String key = MARKED_PERMISSIONS.get(node.getFlags());
                if (key != null) {
                    SettingsHelper.getInstance(context).putBoolean(key, true);
                }
                onFixed(node);
            }
        });
    }

    private void onFixed(StyleNode node) {
        boolean granted = PermissionHelper.isPermissionGranted(context, node.getFlags());
        allFixed &= granted;
        callback.onSinglePermissionFixed(node, granted, node.getFlags());
        next();
    }

    private void openPage(StyleNode node) {
        Intent intent = new Intent(node.getAction());
        if (node.isPackageUri()) {
            intent.setData(Uri.parse("package:" + context.getPackageName()));
        }
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtil.log("PermissionFixManager", "no settings page for " + node.getAction());
        }
    }
}
