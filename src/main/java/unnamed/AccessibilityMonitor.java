package unnamed;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Joins the kit's accessibility service to the fix that is running: it holds the connected
 * service and clicks one rule's texts, in order, as the settings windows change. After the last
 * click it goes back and tells the listener.
 */
public class AccessibilityMonitor {

    public interface StepListener {
        void onStepClicked();

        void onStepsDone();
    }

    private static AccessibilityMonitor instance;

    private AccessibilityService service;
    private StyleNode task;
    private int step;
    private StepListener listener;

    /**
     * One monitor for the process; the context is not kept.
     */
    public static synchronized AccessibilityMonitor getInstance(Context context) {
        if (instance == null) {
            instance = new AccessibilityMonitor();
        }
        return instance;
    }

    public void attach(AccessibilityService service) {
        this.service = service;
    }

    public void detach(AccessibilityService service) {
        if (this.service == service) {
            this.service = null;
            destroy();
        }
    }

    public boolean isConnected() {
        return service != null;
    }

    public void run(StyleNode node, StepListener listener) {
        this.task = node;
        this.step = 0;
        this.listener = listener;
        onWindowChanged(service.getRootInActiveWindow());
    }

    public void onWindowChanged(AccessibilityNodeInfo root) {
        if (task == null || root == null) {
            return;
        }
        AccessibilityNodeInfo target = findByText(root, task.getSteps().get(step));
        if (target == null || !click(target)) {
            return;
        }
        step++;
        StepListener current = listener;
        current.onStepClicked();
        if (step >= task.getSteps().size()) {
            task = null;
            listener = null;
            service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
            current.onStepsDone();
        }
    }

    /**
     * Drops the fix in progress; the service stays connected.
     */
    public void destroy() {
        task = null;
        listener = null;
    }

    private static AccessibilityNodeInfo findByText(AccessibilityNodeInfo node, String text) {
        CharSequence nodeText = node.getText();
        if (nodeText != null && text.equalsIgnoreCase(nodeText.toString().trim())) {
            return node;
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            AccessibilityNodeInfo child = node.getChild(i);
            AccessibilityNodeInfo found = child == null ? null : findByText(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Labels are seldom clickable themselves, so the nearest clickable ancestor takes the click.
     */
    private static boolean click(AccessibilityNodeInfo node) {
        for (AccessibilityNodeInfo n = node; n != null; n = n.getParent()) {
            if (n.isClickable()) {
                return n.performAction(AccessibilityNodeInfo.ACTION_CLICK);
            }
        }
        return false;
    }
}
