/*
 * Builds the recycle-bin directory layout for the app and picks which storage volume to use. The
 * constructor computes static path strings from decoded segments and the package name, reads the
 * storage volumes sorted by path length, and derives a trash directory for each volume. One
 * RecycleBinStore is shared across instances, while each instance gets its own thread pool.
 * appDir, trashDir and externalDir are static, so every new instance overwrites them for all
 * instances, and customRoot only takes effect if it is set before construction.
 */
package clear.sdk;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.qihoo.cleandroid.sdk.i.recyclebin.IRecycleBin;
import com.qihoo.cleandroid.sdk.utils.StorageDeviceUtils;
import com.obraren.step_obraren.StringDecoder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TrashBinManager {
    private static String appDir;
    private static RecycleBinStore recycleBinImpl;
    public static String customRoot;
    public static String externalDir;
    public static String recycleDir;
    public static long retentionMillis;
    public static String trashDir;
    public String activeStorage;
    private Context appContext;
    private boolean busy = false;
    private ExecutorService executor;
    public String primaryStorage;
    public String primaryTrashDir;
    private List<IRecycleBin.IRestoreCallback> restoreCallbacks;
    public String secondaryStorage;
    public String secondaryTrashDir;

    static {
        // Default retention is 604800000 ms, which is 7 days (7 × 24 × 3600 × 1000).
        TrashBinManager.retentionMillis = 604800000;
    }

    public TrashBinManager(Context context) {
        this.restoreCallbacks = new ArrayList<IRecycleBin.IRestoreCallback>(4);
        this.appContext = context;
        // initPaths reads this.appContext, so appContext has to be assigned before this call.
        this.initPaths(context);
        // The store is created once per process and reused by later instances.
        if (TrashBinManager.recycleBinImpl == null) {
            TrashBinManager.recycleBinImpl = RecycleBinStore.get(this.appContext);
        }
        // Pool size is twice DirFileCounter.getAdjustedCount(); a count of 4 gives 8 threads.
        this.executor = Executors.newFixedThreadPool(DirFileCounter.getAdjustedCount() << 1);
    }

    /**
     * Parses a decimal string; a null or non-numeric value is ignored and the previous retention
     * stays.
     */
    public static void setRetentionMillis(final String s) {
        try {
            TrashBinManager.retentionMillis = Long.valueOf(s);
        } catch (Exception ex) {
        }
    }

    public static void setRecycleDir(final String recycleDir) {
        TrashBinManager.recycleDir = recycleDir;
    }

    private final void initPaths(final Context context) {
        // appDir is a decoded segment, a separator, another decoded segment, then the package
        // name.
        final StringBuilder append = new StringBuilder().append(new StringBuilder().append(StringDecoder.decode("")).append(File.separator).toString()).append(StringDecoder.decode("")).append(context.getPackageName());
        TrashBinManager.appDir = append.toString();
        final StringBuilder append2 = new StringBuilder().append(TrashBinManager.appDir);
        final String separator = File.separator;
        // trashDir is appDir plus a separator and a decoded leaf; it is relative and gets prefixed
        // by each storage root below.
        TrashBinManager.trashDir = append2.append(separator).append(StringDecoder.decode("")).toString();
        // externalDir puts appDir under the external storage root and appends a decoded leaf.
        final StringBuilder append3 = new StringBuilder().append(new StringBuilder().append(Environment.getExternalStorageDirectory().getPath()).append(separator).toString()).append(TrashBinManager.appDir).append(separator).append(StringDecoder.decode(""));
        TrashBinManager.externalDir = append3.toString();
        final List<String> storagePathSortByLength = StorageDeviceUtils.getStoragePathSortByLength(this.appContext);
        // The first entry is read without a size check, so the list must be non-empty.
        this.primaryStorage = storagePathSortByLength.get(0);
        String secondaryStorage;
        // A second volume is recorded only when exactly two are reported; with three or more,
        // secondaryStorage stays null.
        if (storagePathSortByLength.size() == 2) {
            secondaryStorage = storagePathSortByLength.get(1);
        } else {
            secondaryStorage = null;
        }
        this.secondaryStorage = secondaryStorage;
        if (!TextUtils.isEmpty(this.primaryStorage)) {
            this.primaryTrashDir = this.primaryStorage + separator + TrashBinManager.trashDir;
        }
        if (!TextUtils.isEmpty(this.secondaryStorage)) {
            this.secondaryTrashDir = this.secondaryStorage + separator + TrashBinManager.trashDir;
        }
        // A non-empty customRoot overrides both trash directories, replacing the per-volume paths
        // just computed.
        if (!TextUtils.isEmpty(TrashBinManager.customRoot)) {
            this.secondaryTrashDir = TrashBinManager.customRoot;
            this.primaryTrashDir = TrashBinManager.customRoot;
        }
        // activeStorage is chosen only when a second volume exists: the primary if writable,
        // otherwise the secondary if writable; with a single volume, or neither writable, it stays
        // unset.
        if (this.secondaryStorage != null) {
            if (DocumentFileOps.canWriteTo(this.appContext, this.primaryStorage)) {
                this.activeStorage = this.primaryStorage;
                return;
            }
            if (DocumentFileOps.canWriteTo(this.appContext, this.secondaryStorage)) {
                this.activeStorage = this.secondaryStorage;
            }
        }
    }

    public static void setCustomRoot(final String customRoot) {
        TrashBinManager.customRoot = customRoot;
    }
}
