package zenletra;

import com.qihoo360.mobilesafe.opti.mmclean.MMCleanNativeImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The scan part of CloudQueryManager: its state (0 idle, 1 scanning, 2 done), the callbacks and
 * options of the running scan, and the storage roots scanned when the caller gives none.
 */
class ScanManager extends ScanTaskBase<ScanCallback> {
    final AtomicInteger scanState = new AtomicInteger(0);
    final int scanMode;
    long startTime;
    ScanOptions options;
    List<String> defaultPaths;

    ScanManager(CloudQueryManager owner, MMCleanNativeImpl nativeImpl, int scanMode) {
        super(owner, nativeImpl);
        this.scanMode = scanMode;
        String root = owner.getRootPath();
        if (root != null) {
            defaultPaths = new ArrayList<>(1);
            defaultPaths.add(root);
        }
    }

    void putCallback(int key, ScanCallback callback) {
        putItem(key, callback);
    }

    void postResult(Runnable task) {
        postTask(task);
    }

    /** Joins the roots, each followed by the sub-path, one per line. */
    static void appendRootPaths(StringBuilder builder, List<String> roots, String subPath) {
        for (String root : roots) {
            if (builder.length() > 0) {
                builder.append('\n');
            }
            builder.append(root);
            if (subPath != null && !subPath.isEmpty()) {
                builder.append(subPath);
            }
        }
    }

    /** Hands the categories of the finished scan to a late caller. */
    static final class CachedResultTask implements Runnable {
        private final ScanManager manager;
        private final ScanCallback callback;

        CachedResultTask(ScanManager manager, ScanCallback callback) {
            this.manager = manager;
            this.callback = callback;
        }

        @Override
        public void run() {
            if (callback != null) {
                callback.onResult(new ArrayList<>(manager.owner.categoryList));
            }
        }
    }
}
