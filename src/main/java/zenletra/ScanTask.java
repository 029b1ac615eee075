package zenletra;

import android.content.Context;
import android.util.SparseArray;

import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;
import com.qihoo.cleandroid.cleanwx.sdk.model.TrashInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.Cleaner;
import zenletra.sdk.ProviderCache;

/**
 * The WeChat (scene 0) or QQ (scene 1) junk scan as the clean screens drive it: one task per
 * scene over the SDK's cleaner (ProviderCache), holding the scanned categories, the three file
 * groups (ids 203 to 205) and the categories that feed them, and telling its listeners of each
 * category change.
 */
public class ScanTask {
    private static final SparseArray<ScanTask> tasks = new SparseArray<>();

    private final int scene;
    public volatile List<CategoryInfo> categories = new ArrayList<>();
    public GroupInfo primaryGroup;
    public GroupInfo secondaryGroup;
    public GroupInfo tertiaryGroup;
    public final Map<Integer, GroupInfo> groupMap = new HashMap<>();
    public final List<CategoryInfo> candidates = new ArrayList<>();
    public final List<GroupInfo> results = new ArrayList<>();
    public final ListenerHolder listenerHolder = new ListenerHolder();
    private final List<ScanListener> scanListeners = new CopyOnWriteArrayList<>();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    private ScanTask(int scene) {
        this.scene = scene;
    }

    /** The task of a scene, made on first use. */
    public static ScanTask getInstance(int scene) {
        synchronized (tasks) {
            ScanTask task = tasks.get(scene);
            if (task == null) {
                task = new ScanTask(scene);
                tasks.put(scene, task);
            }
            return task;
        }
    }

    public static ScanTask create(int scene) {
        return getInstance(scene);
    }

    /** Told of the whole scan. */
    public interface ScanListener {
    }

    /** Told of the scan's progress. */
    public interface ProgressListener {
    }

    /** Told of each category and of the groups and items found in it. */
    public interface Listener {
        void onCategoryStart(CategoryInfo category);

        void onGroupFound(CategoryInfo category, GroupInfo group);

        void onTrashFound(CategoryInfo category, TrashInfo trash);

        void onCategoryEnd(CategoryInfo category);
    }

    public static final class ListenerHolder {
        public final List<ProgressListener> listeners = new CopyOnWriteArrayList<>();
    }

    public void register(ScanListener listener) {
        if (!scanListeners.contains(listener)) {
            scanListeners.add(listener);
        }
    }

    public void addListener(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    private Cleaner cleaner() {
        Context context = AppEnv.getContext();
        return ProviderCache.getInstance(context, scene, "scan_task_" + scene);
    }

    /** Starts a scan of the scene; with clear the scanner drops what it had and scans anew. */
    public void scan(CategoryCallback callback, boolean clear) {
        ScanOptions options = new ScanOptions();
        options.enabled = clear;
        cleaner().scanAsync(new ScanProgressForwarder(this, callback), options);
    }

    /** The scanned category with this id, or null. */
    public CategoryInfo getCategory(int id) {
        for (CategoryInfo info : categories) {
            if (info.id == id) {
                return info;
            }
        }
        return null;
    }

    public void queryCategory(CategoryInfo category, QueryCallback callback) {
        cleaner().queryAsync(category, callback);
    }

    /** Queries each candidate category, whose items then fill the groups. */
    public void loadGroups(int mode, List<CategoryInfo> sources, GroupCallback callback) {
        for (CategoryInfo source : sources) {
            queryCategory(source, new QueryCallback() {
            });
        }
    }

    /** Marks the category's items (all of them when items is null) for cleaning. */
    public void clean(CategoryInfo category, List<TrashInfo> items, boolean keep) {
        cleaner().selectCategory(category, items, !keep);
    }

    public void updateCategory(CategoryInfo category) {
        for (Listener listener : listeners) {
            listener.onCategoryStart(category);
        }
    }

    public void onCategoryRemoved(CategoryInfo category) {
        for (Listener listener : listeners) {
            listener.onCategoryEnd(category);
        }
    }
}
