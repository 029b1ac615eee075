package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the repair kit's helper screens (tips over system settings) so that they can be closed
 * together when a repair screen ends.
 */
public class ActivityCleaner {
    private static final ActivityCleaner INSTANCE = new ActivityCleaner();

    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static ActivityCleaner getInstance() {
        return INSTANCE;
    }

    public synchronized void add(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }

    public void clearAll() {
        List<WeakReference<Activity>> tracked;
        synchronized (this) {
            tracked = new ArrayList<>(activities);
            activities.clear();
        }
        for (WeakReference<Activity> ref : tracked) {
            Activity activity = ref.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void cleanUp() {
        clearAll();
    }
}
