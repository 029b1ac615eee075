package unnamed;

import android.content.pm.PackageStats;

/**
 * The observer handed to the package manager's hidden size query (before API 26): passes the
 * measured sizes of one app on to its listener.
 */
public class PackageStatsReceiver implements StatsObserver {

    public interface Listener {
        void onStatsReceived(PackageStats stats, boolean succeeded);
    }

    private final Listener listener;
    /** The caller's tag for this query. */
    private final int requestId;

    public PackageStatsReceiver(Listener listener, int requestId) {
        this.listener = listener;
        this.requestId = requestId;
    }

    @Override
    public void onStatsCompleted(PackageStats stats, boolean succeeded) {
        if (listener != null) {
            listener.onStatsReceived(stats, succeeded);
        }
    }
}
