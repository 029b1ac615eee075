/*
 * Runs a categorized cleanup scan for scene 0 or scene 1 and keeps the view in step with its
 * results. Two scans run side by side. ScanTask reports categories through cleanCallback, and
 * WxCleanManager2 reports state through scanCallback. After categories load, index 0 of categories
 * is a built group with id -1 that holds every item flagged oO0Ooo. updateProgress totals that
 * group and all categories and pushes sizes and flags to the view. Each finish callback checks the
 * other's flag, so whichever of loaded or scanDone is set second triggers the reset, the
 * preference writes and, for the task side, the one-time metric reports.
 */
package zenletra;

import com.quavafen.stepaward.R;
import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;
import com.qihoo.cleandroid.cleanwx.sdk.model.TrashInfo;
import com.qihoo360.mobilesafe.env.ZenleTraApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import unnamed.RefreshRequest;
import unnamed.SizeCounter;

/**
 * 微信/QQ 清理控制器
 */
public class WxCleanController implements ScanTask.ScanListener, CleanModel {
    /**
     * Receives every UI update. It is assumed non-null in all callbacks except scanCallback's
     * onFinish.
     */
    private ScanCallback2 view;
    private int scene;
    private ScanTask manager;
    private ArrayList<CategoryInfo> categories;
    private WxCleanManager2 scanner;
    /**
     * 0 before any scan, 1 while startScan's scans run, and 2 once the task's onFinished has run.
     * A value of 1 makes startScan a no-op.
     */
    private int stage = 0;
    private boolean firstRun = true;
    private long lastTick = 0L;
    private boolean allChecked = false;
    private boolean scanDone;
    public long scanStartTime;
    /**
     * True until the first per-category size report, so those metrics go out once per controller
     * even when the scan repeats.
     */
    public boolean shouldReport = true;
    /**
     * Set once WxCleanManager2 finishes. onFinished reads it to decide whether both scans are
     * complete.
     */
    private boolean loaded;
    private boolean initialScan = true;
    private SceneTracker tracker;
    private final String planKey = "zenletra_plan";
    private final String testKey = "zenletra_test";
    private final String variantAKey = "test_a";
    private final String variantBKey = "test_b";
    private long lastSyncTime = 0L;
    private int cacheMode;
    private int pendingMode;
    /**
     * False right after startScan, so the first stats callback sends the full category list to the
     * view. Later callbacks send only updated stats.
     */
    private boolean synced;
    /**
     * Cleared when a category with id 9 is reported, which suppresses the zero-valued
     * CHAT_EMOJI_MB fallback report.
     */
    private boolean hasEmoji = true;

    /**
     * Returns null for a null or empty list. Otherwise it returns a new list of the non -1
     * categories, which may be empty. Callers must handle both null and empty.
     */
    private static List<CategoryInfo> filterVisible(ArrayList<CategoryInfo> list) {
        ArrayList<CategoryInfo> visible = null;
        if (list != null && !list.isEmpty()) {
            visible = new ArrayList<>();
            for (CategoryInfo info : list) {
                if (info.id != -1) {
                    Collections.addAll(visible, info);
                }
            }
        }
        return visible;
    }

    /** 获取第一个 categoryId == -1 的分组 */
    private static CategoryInfo firstValidCategory(ArrayList<CategoryInfo> list) {
        // Returns the built group with id -1, or null if categories has not yet been loaded.
        if (list != null && !list.isEmpty()) {
            for (CategoryInfo info : list) {
                if (info.id == -1) {
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * Field initializers run before this body, so scanCallback, listener and cleanCallback already
     * exist when they are registered below.
     */
    public WxCleanController(ScanCallback2 scanCallback2, int scene) {
        view = scanCallback2;
        this.scene = scene;
        manager = ScanTask.create(scene);
        manager.register(this);
        categories = new ArrayList<>();
        scanner = WxCleanManager2.getInstance(scene);
        scanner.addListener(scanCallback);
        manager.listenerHolder.listeners.add(listener);
        tracker = new SceneTracker();
    }

    /**
     * Rebuilds the three media groups (ids 203 image, 204 video, 205 file) from the current
     * categories and hands the matching items to task.loadGroups. Nothing happens in scene 1. It
     * holds this object's lock so that overlapping progress callbacks cannot interleave the
     * rebuild.
     */
    private void refreshCategories() {
        synchronized (this) {
            if (scene != 1) {
                ScanTask task = manager;
                List<CategoryInfo> list = categories;
                GroupCallback callback = new GroupCallback() {
                };
                GroupInfo primary = task.primaryGroup;
                // The groups are reused only when all three exist. If any one is missing, all
                // three are recreated and re-registered in groupMap under their ids.
                if (primary != null && task.secondaryGroup != null && task.tertiaryGroup != null) {
                    primary.childList.clear();
                    task.secondaryGroup.childList.clear();
                    task.tertiaryGroup.childList.clear();
                } else {
                    task.primaryGroup = new GroupInfo(203,
                            ZenleTraApp.getReinitializedContext().getString(R.string.wx_clean_group_image));
                    task.secondaryGroup = new GroupInfo(204,
                            ZenleTraApp.getReinitializedContext().getString(R.string.wx_clean_group_video));
                    task.tertiaryGroup = new GroupInfo(205,
                            ZenleTraApp.getReinitializedContext().getString(R.string.wx_clean_group_file));
                    task.groupMap.put(203, task.primaryGroup);
                    task.groupMap.put(204, task.secondaryGroup);
                    task.groupMap.put(205, task.tertiaryGroup);
                }
                task.candidates.clear();
                if (list != null) {
                    for (CategoryInfo info : list) {
                        if (info.id != -1) {
                            // 子分类存在时只收集子项
                            if (info.mappedId == -1) {
                                // A category whose mappedId is -1 but whose children list is null
                                // falls through and is classified as a whole.
                                ArrayList<CategoryInfo> children = info.children;
                                if (children != null) {
                                    for (CategoryInfo child : children) {
                                        int kind = CategoryClassifier.classify(child);
                                        if (kind != CategoryClassifier.Kind.FIRST && kind != CategoryClassifier.Kind.THIRD
                                                && kind != CategoryClassifier.Kind.SIXTH) {
                                            continue;
                                        }
                                        Collections.addAll(task.candidates, child);
                                    }
                                    continue;
                                }
                            }
                            // Only the FIRST, THIRD and SIXTH kinds become candidates. Every other
                            // kind is skipped.
                            int kind = CategoryClassifier.classify(info);
                            if (kind != CategoryClassifier.Kind.FIRST && kind != CategoryClassifier.Kind.THIRD
                                    && kind != CategoryClassifier.Kind.SIXTH) {
                                continue;
                            }
                            Collections.addAll(task.candidates, info);
                        }
                    }
                    task.results.clear();
                    // Loading runs only when the category list is present. With a null list, the
                    // candidates are cleared but the groups stay empty.
                    task.loadGroups(0, task.candidates, callback);
                }
            }
        }
    }

    private final ScanTask.ProgressListener listener = new ScanTask.ProgressListener() {
    };

    /**
     * Assumes index 0 is the built id -1 group created in onCategoriesLoaded. The view is told to
     * remove the item even when the group did not contain it.
     */
    @Override
    public final void removeCategoryItem(CategoryInfo item) {
        if (categories != null && !categories.isEmpty()) {
            CategoryInfo group = categories.get(0);
            if (group != null && group.children.contains(item)) {
                group.children.remove(item);
            }
        }
        view.removeItem(item);
    }

    /**
     * True only after onFinished has set stage 2. It is not tied to the WxCleanManager2 side
     * having finished.
     */
    @Override
    public final boolean getStageDone() {
        return stage == 2;
    }

    @Override
    public final boolean getScanDone() {
        return scanDone;
    }

    @Override
    public final WxCleanManager2 getScanner() {
        return scanner;
    }

    @Override
    public final boolean getAllChecked() {
        return allChecked;
    }

    /**
     * Stores the combined size of WxCleanManager2 and every category in preferences. The keys
     * depend on scene and on whether the app package is running. The id -1 group contributes its
     * children's total as summed by updateProgress.
     */
    private void reportTrashSize() {
        long totalTrash = 0L;
        for (CategoryInfo info : categories) {
            totalTrash += info.totalSize;
        }
        long size = scanner.getTotalSize() + totalTrash;
        if (scene == 0) {
            if (ZenleTraApp.isAppPackage()) {
                PrefUtil.put("clean", "sn_weixin_trash_size", size);
                PrefUtil.put("clean", "sn_weixin_trash_size_apull", SizeFormatter.format(size));
            } else {
                PrefUtil.put("pref_clean_main", "o_c_wx_f_size", size);
                PrefUtil.put("pref_clean_reminder", "nc_wx_s", size);
            }
        } else if (ZenleTraApp.isAppPackage()) {
            PrefUtil.put("clean", "sn_qq_trash_size", size);
            PrefUtil.put("clean", "sn_qq_trash_size_apull", SizeFormatter.format(size));
            // Ceiling division by 2 MiB. For example, 5 MiB gives (5242880 + 2097151) / 2097152 =
            // 3 units.
            PrefUtil.put("clean", "sn_qq_trash_size_apull_pic", (size + 2097152L - 1L) / 2097152L);
        } else {
            PrefUtil.put("pref_clean_main", "o_c_qq_f_size", size);
        }
    }

    @Override
    public final void onItemChanged(CategoryInfo item, GroupInfo group) {
    }

    @Override
    public final void onTrashItemChanged(CategoryInfo item, TrashInfo trash) {
    }

    public final void startScan(boolean clear) {
        // Repeated calls while a scan is running (stage 1) are ignored. A finished or idle
        // controller can scan again.
        if (stage != 1) {
            loaded = false;
            int idle = WxCleanManager2.ScanState.STATE_IDLE;
            cacheMode = idle;
            pendingMode = idle;
            scanDone = false;
            allChecked = false;
            stage = 1;

            WxCleanManager2 mgr = scanner;
            int sc = scene;
            // WxCleanManager2's state, progress and stats are reset before any runnable is posted,
            // so callbacks from the new scan start from idle.
            mgr.scanState = idle;
            mgr.progress = idle;
            mgr.stats.clear();
            mgr.dispatcher.onStart();
            AiClearHelper engine = mgr.store;
            ScanStateListener stateListener = new ScanStateListener(mgr);
            // Scene 1 scans id 2 and scene 0 scans id 1. Any other scene leaves the array's
            // default 0.
            int[] categoryIds = new int[1];
            if (sc == 1) {
                categoryIds[0] = 2;
            } else if (sc == 0) {
                categoryIds[0] = 1;
            }
            // The state runnable is posted after delayMs, the scan runs now, and the finish
            // runnable runs on the thread pool after the same delayMs.
            engine.scanService.post(engine.delayMs, engine.new StateRunnable(stateListener, sc));
            ThreadPoolBridge.execute(engine.new ScanRunnable(categoryIds), ThreadPoolBridge.minThreads, "wx-ai-v-s-f");
            ThreadPoolBridge.executeDelayed(engine.new FinishRunnable(stateListener, sc), ThreadPoolBridge.minThreads, "wx-ai-v-s-f-d", engine.delayMs);
            ClassifierManager cls = mgr.scanner;
            if (cls == null) {
                synchronized (WxCleanManager2.class) {
                    mgr.progress = WxCleanManager2.ScanState.STATE_SCANNING;
                    mgr.dispatcher.onStateChanged(mgr.progress);
                    // scanState was reset to idle above, so onFinish is dispatched here only if
                    // another thread has already moved it off idle.
                    boolean stateChanged = mgr.scanState != idle;
                    boolean progressChanged = mgr.progress != idle;
                    if (stateChanged && progressChanged) {
                        mgr.dispatcher.onFinish();
                    }
                }
            } else {
                // With a classifier present, its count is reset and a single forced refresh (mode
                // 0, limit 1) is queued before the service starts.
                RefreshRequest.Builder builder = new RefreshRequest.Builder();
                cls.totalCount = 0;
                builder.setMode(0);
                builder.setLimit(1L);
                builder.setForce(true);
                cls.service.enqueue(builder);
                cls.service.start();
            }
            // Needed because cleanCallback was built by a field initializer before the constructor
            // assigned scene, so it was created with the default 0.
            cleanCallback.setScene(scene);
            // Reset so the first state callback of this scan sends the whole category list rather
            // than only stats.
            synced = false;
            manager.scan(cleanCallback, clear);
            tracker.track(scene, new SceneTracker.Listener() {
            });
        }
    }

    private final WxCleanManager2.ScanCallback scanCallback = new WxCleanManager2.ScanCallback() {

        @Override
        public void onStart() {
        }

        // Records the reported progress, then sends the view either the full list (the first time
        // after startScan) or just the new stats.
        @Override
        public void onStateChanged(int progress) {
            pendingMode = progress;
            WxCleanManager2.CategoryStats stats = scanner.stats;
            if (!synced) {
                view.onCategoriesLoaded(categories, stats);
                synced = true;
            } else {
                view.updateStats(stats);
            }
        }

        // Marks the manager side as done. If the task has already finished, it resets the view and
        // writes the trash sizes. In every case it then recomputes all totals by passing -1.
        @Override
        public void onFinish() {
            synchronized (WxCleanController.class) {
                loaded = true;
                if (scanDone) {
                    if (view != null) {
                        view.reset();
                    }
                    reportTrashSize();
                }
                updateProgress(-1, -1);
            }
        }

        // Same view update as onStateChanged, except that the mode is read from the AiClearHelper
        // singleton instead of being passed in.
        @Override
        public void onRefresh() {
            cacheMode = AiClearHelper.getInstance().currentMode;
            WxCleanManager2.CategoryStats stats = scanner.stats;
            if (!synced) {
                view.onCategoriesLoaded(categories, stats);
                synced = true;
            } else {
                view.updateStats(stats);
            }
        }
    };

    @Override
    public final void onCategoryClick(CategoryInfo info) {
        view.addItem(info);
    }

    private final CategoryCallback cleanCallback = new CategoryCallback(scene) {

        // At 100% in scene 0 the media groups are rebuilt before the sizes are pushed. a and b go
        // to updateProgress as explicit totals unless either one is -1.
        @Override
        public void onProgress(int percent, long a, long b) {
            if (WxCleanController.this.scene == 0 && percent == 100) {
                refreshCategories();
            }
            updateProgress(a, b);
        }

        @Override
        public void onStart() {
            // Start time used later for the SCAN_TIME_S metric in onFinished.
            scanStartTime = System.currentTimeMillis();
            view.refresh();
        }

        @Override
        public void onCategoriesLoaded(List<CategoryInfo> categoryList) {
            view.onDone();
            categories.clear();
            // Built group that is always placed first. It collects every loaded item flagged
            // oO0Ooo, and its label comes from a scene-specific string resource.
            CategoryInfo group = new CategoryInfo();
            group.id = -1;
            group.oO0Ooo = true;
            group.o0oo00oO = ZenleTraApp.getReinitializedContext().getString(WxCleanController.this.scene == 0 ? R.string.wx_clean_safe_group_wx : R.string.wx_clean_safe_group_qq);
            group.children = new ArrayList<>();
            categories.add(group);
            List<CategoryInfo> groupedItems = new ArrayList<>();
            if (categoryList != null) {
                for (CategoryInfo item : categoryList) {
                    if (item.oO0Ooo) {
                        group.children.add(item);
                    } else {
                        groupedItems.add(item);
                    }
                }
                List<CategoryInfo> orderedItems = new ArrayList<>();
                List<Integer> order = new ArrayList<>();
                // Scene-specific display order. Items whose ids are listed come first in this
                // order, and all other items follow in their loaded order.
                if (WxCleanController.this.scene == 0) {
                    order.add(6);
                    order.add(11);
                    order.add(7);
                    order.add(9);
                    order.add(10);
                    order.add(12);
                    order.add(2);
                } else {
                    order.add(3);
                    order.add(6);
                    order.add(5);
                    order.add(7);
                    order.add(8);
                    order.add(9);
                }
                // Removing the listed items here leaves groupedItems holding only the unlisted
                // ones, which are appended after the sort.
                Iterator<CategoryInfo> iter = groupedItems.iterator();
                while (iter.hasNext()) {
                    CategoryInfo item = iter.next();
                    Integer itemId = item.id;
                    if (order.contains(itemId)) {
                        orderedItems.add(item);
                        iter.remove();
                    }
                }
                // Scene 1 with loaded ids 5, 20 and 3 gives orderedItems [3, 5] followed by [20],
                // so categories becomes [group, 3, 5, 20].
                Collections.sort(orderedItems, new CategoryOrderComparator(WxCleanController.this, order));
                orderedItems.addAll(groupedItems);
                categories.addAll(orderedItems);
                // Zeros are passed rather than -1, so the view shows 0 sizes here instead of
                // recomputed totals. With a null list, categories holds only the built group and
                // the view is not notified.
                updateProgress(0L, 0L);
                view.onCategoriesLoaded(categories, scanner.stats);
            }
        }

        // Marks the task side as done, reports the built group's child count and refreshes the
        // view. When WxCleanManager2 has already finished, it also sends the once-only size
        // metrics, the scan time and the trash sizes. It then applies the tracker sizes,
        // recomputes the totals and may start an automatic clean.
        @Override
        public void onFinished(long b, long trashSize) {
            synchronized (WxCleanController.class) {
                scanDone = true;
                CategoryInfo firstGroup = firstValidCategory(categories);
                if (firstGroup != null && firstGroup.children != null && !firstGroup.children.isEmpty()) {
                    if (WxCleanController.this.scene == 1) {
                        StatsReporter.report(StatsReporter.Event.QQ_CACHE_ITEM_COUNT.id, "q", String.valueOf(firstGroup.children.size()));
                    } else {
                        StatsReporter.report(StatsReporter.Event.WX_CACHE_ITEM_COUNT.id, "w", String.valueOf(firstGroup.children.size()));
                    }
                }
                view.onCategoriesLoaded(categories, scanner.stats);
                stage = 2;
                // If the manager has not finished yet, its onFinish does the reset and the
                // preference write later instead. The metric reports then do not run for this
                // scan.
                if (loaded) {
                    // 分类大小只上报一次
                    if (shouldReport) {
                        String mbKey;
                        if (categories != null && categories.size() > 0) {
                            for (CategoryInfo item : categories) {
                                if (item.id != -1) {
                                    Integer itemId = item.id;
                                    // Each known category id maps to a fixed metric key and
                                    // reports its size in megabytes. Unknown ids are not reported.
                                    switch (itemId) {
                                        case 2:
                                            mbKey = "FAVORITE_CACHE_MB";
                                            StatsReporter.report(StatsReporter.Event.CLEAN_MASTER_WX_ENTER_COUNT.id, mbKey, StatsReporter.formatMegabytes(item.totalSize));
                                            break;
                                        case 6:
                                            mbKey = "CHAT_IMAGE_MB";
                                            StatsReporter.report(StatsReporter.Event.CLEAN_MASTER_WX_ENTER_COUNT.id, mbKey, StatsReporter.formatMegabytes(item.totalSize));
                                            break;
                                        case 7:
                                            mbKey = "VIDEO_MB";
                                            StatsReporter.report(StatsReporter.Event.CLEAN_MASTER_WX_ENTER_COUNT.id, mbKey, StatsReporter.formatMegabytes(item.totalSize));
                                            break;
                                        case 9:
                                            mbKey = "CHAT_EMOJI_MB";
                                            StatsReporter.report(StatsReporter.Event.CLEAN_MASTER_WX_ENTER_COUNT.id, mbKey, StatsReporter.formatMegabytes(item.totalSize));
                                            hasEmoji = false;
                                            break;
                                        case 10:
                                            mbKey = "CHAT_AUDIO_MB";
                                            StatsReporter.report(StatsReporter.Event.CLEAN_MASTER_WX_ENTER_COUNT.id, mbKey, StatsReporter.formatMegabytes(item.totalSize));
                                            break;
                                        case 11:
                                            mbKey = "PHOTO_MB";
                                            StatsReporter.report(StatsReporter.Event.CLEAN_MASTER_WX_ENTER_COUNT.id, mbKey, StatsReporter.formatMegabytes(item.totalSize));
                                            break;
                                        case 12:
                                            mbKey = "DOWNLOAD_FILE_MB";
                                            StatsReporter.report(StatsReporter.Event.CLEAN_MASTER_WX_ENTER_COUNT.id, mbKey, StatsReporter.formatMegabytes(item.totalSize));
                                            break;
                                        case 29:
                                            mbKey = "VIDEO_NO_MB";
                                            StatsReporter.report(StatsReporter.Event.CLEAN_MASTER_WX_ENTER_COUNT.id, mbKey, StatsReporter.formatMegabytes(item.totalSize));
                                            break;
                                        default:
                                            break;

                                    }
                                } else {
                                    // categoryId == -1 的分组
                                    mbKey = "SAFE_CLEAN_SIZE_MB";
                                    StatsReporter.report(
                                            StatsReporter.Event.CLEAN_MASTER_WX_ENTER_COUNT.id,
                                            mbKey,
                                            StatsReporter.formatMegabytes(item.totalSize));
                                }
                            }
                            // Ensures CHAT_EMOJI_MB is always present in the report, sent as zero
                            // when no id 9 category was seen.
                            if (hasEmoji) {
                                mbKey = "CHAT_EMOJI_MB";
                                StatsReporter.report(
                                        StatsReporter.Event.CLEAN_MASTER_WX_ENTER_COUNT.id,
                                        mbKey,
                                        StatsReporter.formatMegabytes(0L));
                            }
                        }
                        // b is the task's total scan size, reported alongside the per-category
                        // values.
                        StatsReporter.report(
                                StatsReporter.Event.CLEAN_MASTER_WX_ENTER_COUNT.id,
                                "SCAN_TOTAL_SIZE_MB",
                                StatsReporter.formatMegabytes(b));
                        shouldReport = false;
                    }
                    // Elapsed time measured from scanStartTime, which cleanCallback's onStart
                    // sets.
                    long scanEnd = System.currentTimeMillis();
                    long scanStart = scanStartTime;
                    StatsReporter.report(
                            StatsReporter.Event.CLEAN_MASTER_WX_ENTER_COUNT.id,
                            "SCAN_TIME_S",
                            StatsReporter.formatSeconds(scanEnd - scanStart));
                    view.reset();
                    reportTrashSize();

                }
                // Runs after the reports above, so only the updateProgress call below sees these
                // sizes. An item gets 0 when the tracker has no counter.
                if (tracker != null && tracker.mode == SceneTracker.Mode.READY && categories != null && categories.size() > 0) {
                    for (CategoryInfo item : categories) {
                        if ((WxCleanController.this.scene == 0 && item.id == 38)
                                || (WxCleanController.this.scene == 1 && item.id == 21)) {
                            SizeCounter counter = tracker.counter;
                            item.totalSize = counter != null ? counter.getSize() : 0L;
                        }
                    }
                }
                // Because the first argument is -1, updateProgress recomputes both totals from
                // categories, so trashSize does not reach the view directly.
                updateProgress(-1, trashSize);
                autoCleanIfNeeded();
            }
        }
    };

    /**
     * Recomputes the built group's sizes from its children, then chooses the totals. If either
     * argument is -1, both are summed over all categories; otherwise the arguments are used as
     * given. It then sets the view's busy, checked and cancelable flags and its displayed sizes.
     */
    public final void updateProgress(long sizeDelta, long trashDelta) {
        CategoryInfo targetGroup;
        long totalSize;
        long trashSize;
        if (categories != null && !categories.isEmpty()) {
            targetGroup = categories.get(0);
            targetGroup.selectedSize = 0L;
            targetGroup.totalSize = 0L;
            boolean hasUnchecked = false;
            for (CategoryInfo item : targetGroup.children) {
                targetGroup.selectedSize += item.selectedSize;
                targetGroup.totalSize += item.totalSize;
                if (!item.oo0oO0) {
                    hasUnchecked = true;
                }
            }
            // An empty child list leaves hasUnchecked false, so allChecked becomes true.
            allChecked = !hasUnchecked;
            // The group's check flag is only ever raised here, never lowered. Once true, the view
            // is no longer notified from here.
            if (!targetGroup.oo0oO0) {
                targetGroup.oo0oO0 = allChecked;
                view.addItem(targetGroup);
            }
        }
        // For example, categories [group: total 300, selected 100; category: total 500] give
        // totalSize 800 and trashSize 100.
        if (sizeDelta == -1L || trashDelta == -1L) {
            totalSize = 0L;
            trashSize = 0L;
            for (CategoryInfo item : categories) {
                totalSize += item.totalSize;
                if (item.id == -1) {
                    trashSize += item.selectedSize;
                }
            }
        } else {
            totalSize = sizeDelta;
            trashSize = trashDelta;
        }
        targetGroup = firstValidCategory(categories);
        // Busy only while the built group has a positive total size.
        view.setBusy(targetGroup != null && targetGroup.totalSize > 0L);
        // Checked when any of the scanner's total, card size or selected size is positive.
        view.setChecked(!(scanner.getTotalSize() <= 0L && scanner.stats.getCardSize() <= 0L && scanner.stats.getSelectedSize() <= 0L));
        // Cancelable only when at least one category other than the built group exists.
        view.setCancelable(!(filterVisible(categories) == null || filterVisible(categories).size() == 0));
        long totalResult = scanner.getTotalSize();
        view.addSize(totalResult + totalSize);
        view.removeSize(trashSize);
    }

    /**
     * Looks only inside the id -1 group, and returns its id 5 child only in scene 0. Every other
     * case gives null.
     */
    private CategoryInfo findNextSelectable() {
        for (CategoryInfo group : categories) {
            if (group.id != -1) {
                continue;
            }
            for (CategoryInfo item : group.children) {
                if (scene == 0 && item.id == 5) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Cleans the found item only if it has a selected size and ProcessUtil reports the target
     * process as running. Afterward it recomputes all totals.
     */
    private void autoCleanIfNeeded() {
        CategoryInfo target = findNextSelectable();
        if (target == null || target.selectedSize == 0L) {
            return;
        }
        if (ProcessUtil.isTargetProcessRunning(ZenleTraApp.getReinitializedContext())) {
            manager.clean(target, null, false);
            updateProgress(-1, -1);
        }
    }

}
