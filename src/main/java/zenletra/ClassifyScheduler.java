package zenletra;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Which AI-clear card categories ("video", image group keys) have been scheduled for
 * classification since the screen last cleared the cache.
 */
public final class ClassifyScheduler {
    private static final ClassifyScheduler instance = new ClassifyScheduler();
    private static final Set<String> scheduled = new LinkedHashSet<>();

    public static ClassifyScheduler getInstance() {
        return instance;
    }

    public Runnable forCategory(final String key) {
        return () -> {
            synchronized (scheduled) {
                scheduled.add(key);
            }
        };
    }

    public static boolean isScheduled(String key) {
        synchronized (scheduled) {
            return scheduled.contains(key);
        }
    }

    public static void clearCache() {
        synchronized (scheduled) {
            scheduled.clear();
        }
    }
}
