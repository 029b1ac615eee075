package unnamed;

import android.content.pm.PackageStats;

/**
 * Receives the sizes the package manager measured for one app (before API 26).
 */
public interface StatsObserver {
    void onStatsCompleted(PackageStats stats, boolean succeeded);
}
