/*
 * Keeps one scan manager for mode 0 and one shared by every non-zero mode, each reference counted.
 * Every getInstance call adds a reference, and each must be matched by a release, which tears the
 * manager down when the count reaches zero. The constructor rebuilds CardStatsManager's
 * per-category event ids. ScanStateListener writes scan state, timing and the video category into
 * a manager. ListenerDispatcher then relays refresh, state, start and finish events to registered
 * ScanCallbacks on the main thread. The WxCleanManager2 class lock guards both singletons and the
 * reference count.
 */
package zenletra;

import android.content.Context;
import android.content.SharedPreferences;

import com.qihoo.cleandroid.sdk.i.aiclear.AiClearCategory;
import com.qihoo.cleandroid.sdk.imageclassfier.entry.o0ooO0oO;
import com.qihoo360.mobilesafe.env.ZenleTraApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.ClassifierService;

public class WxCleanManager2 {
    /**
     * Manager for mode 0; release sets it back to null once its count drops to zero.
     */
    private static WxCleanManager2 sDefaultInstance;
    /**
     * Manager for every non-zero mode, so getInstance(1) and getInstance(7) return the same
     * object, whose mode is whichever value created it.
     */
    private static WxCleanManager2 sInstance;
    public CategoryStats stats;
    /**
     * Written by ScanStateListener from scan callbacks; it holds 0 until the first state arrives.
     */
    public volatile int scanState;
    private final int mode;

    public volatile int progress;

    /**
     * The AiClearHelper singleton, which both modes' managers share, so release destroys it only
     * when the other mode's manager is gone.
     */
    public AiClearHelper store;

    private volatile boolean autoRefresh = true;
    public long cachedBytes = 0L;
    private volatile boolean deletingCleanEnabled = true;
    /**
     * Number of getInstance calls not yet matched by release; changed only under the
     * WxCleanManager2 class lock.
     */
    private volatile int refCount = 0;
    /**
     * Set by ScanStateListener.onStart and read when the scanning state arrives to compute the
     * scan duration.
     */
    long scanStartTime;

    public ClassifierManager scanner;

    public ListenerDispatcher dispatcher;

    boolean reportPending = true;

    /**
     * Listener handed to the scanner in release just before the scanner is released.
     */
    private final ClassifierService.Listener scanListener = new ClassifierService.Listener() {

    };

    /**
     * Clears the shared CardStatsManager card map and its reported flag, then registers event ids
     * for ten category keys. The keys are the same in both branches; only the source of the ids
     * differs. Because each mode's manager runs this, creating the second one rebuilds the map
     * again.
     */
    private WxCleanManager2(final int mode) {
        this.mode = mode;
        this.store = AiClearHelper.getInstance();
        this.dispatcher = new ListenerDispatcher();
        this.stats = new CategoryStats();
        CardStatsManager cardInfoCheck = CardStatsManager.getInstance();
        cardInfoCheck.reported = false;
        Map<String, CardStatsManager.CardIds> map = cardInfoCheck.cards;
        map.clear();
        // With the feature enabled, every card gets FeatureEvent show, count, delete and select
        // ids; otherwise Event ids are used.
        if (ZenleTraApp.isFeatureEnabled()) {
            CardStatsManager.CardIds timeStatic = new CardStatsManager.CardIds();
            timeStatic.showId = StatsReporter.FeatureEvent.VIDEO_CARD_SHOW.id;
            timeStatic.countId = StatsReporter.FeatureEvent.VIDEO_CARD_COUNT.id;
            timeStatic.deleteId = StatsReporter.FeatureEvent.VIDEO_CARD_DELETE.id;
            timeStatic.selectId = StatsReporter.FeatureEvent.VIDEO_CARD_SELECT.id;
            map.put("video", timeStatic);
            timeStatic = new CardStatsManager.CardIds();
            timeStatic.showId = StatsReporter.FeatureEvent.EMOJI_CARD_SHOW.id;
            timeStatic.countId = StatsReporter.FeatureEvent.EMOJI_CARD_COUNT.id;
            timeStatic.deleteId = StatsReporter.FeatureEvent.EMOJI_CARD_DELETE.id;
            timeStatic.selectId = StatsReporter.FeatureEvent.EMOJI_CARD_SELECT.id;
            map.put("表情", timeStatic);
            timeStatic = new CardStatsManager.CardIds();
            timeStatic.showId = StatsReporter.FeatureEvent.BARCODE_CARD_SHOW.id;
            timeStatic.countId = StatsReporter.FeatureEvent.BARCODE_CARD_COUNT.id;
            timeStatic.deleteId = StatsReporter.FeatureEvent.BARCODE_CARD_DELETE.id;
            timeStatic.selectId = StatsReporter.FeatureEvent.BARCODE_CARD_SELECT.id;
            map.put("二维码", timeStatic);
            timeStatic = new CardStatsManager.CardIds();
            timeStatic.showId = StatsReporter.FeatureEvent.AD_CARD_SHOW.id;
            timeStatic.countId = StatsReporter.FeatureEvent.AD_CARD_COUNT.id;
            timeStatic.deleteId = StatsReporter.FeatureEvent.AD_CARD_DELETE.id;
            timeStatic.selectId = StatsReporter.FeatureEvent.AD_CARD_SELECT.id;
            map.put("广告", timeStatic);
            timeStatic = new CardStatsManager.CardIds();
            timeStatic.showId = StatsReporter.FeatureEvent.SCREEN_SHOT_CARD_SHOW.id;
            timeStatic.countId = StatsReporter.FeatureEvent.SCREEN_SHOT_CARD_COUNT.id;
            timeStatic.deleteId = StatsReporter.FeatureEvent.SCREEN_SHOT_CARD_DELETE.id;
            timeStatic.selectId = StatsReporter.FeatureEvent.SCREEN_SHOT_CARD_SELECT.id;
            map.put("截图", timeStatic);
            timeStatic = new CardStatsManager.CardIds();
            timeStatic.showId = StatsReporter.FeatureEvent.TEXTUAL_CARD_SHOW.id;
            timeStatic.countId = StatsReporter.FeatureEvent.TEXTUAL_CARD_COUNT.id;
            timeStatic.deleteId = StatsReporter.FeatureEvent.TEXTUAL_CARD_DELETE.id;
            timeStatic.selectId = StatsReporter.FeatureEvent.TEXTUAL_CARD_SELECT.id;
            map.put("文本", timeStatic);
            timeStatic = new CardStatsManager.CardIds();
            timeStatic.showId = StatsReporter.FeatureEvent.LONG_CARD_SHOW.id;
            timeStatic.countId = StatsReporter.FeatureEvent.LONG_CARD_COUNT.id;
            timeStatic.deleteId = StatsReporter.FeatureEvent.LONG_CARD_DELETE.id;
            timeStatic.selectId = StatsReporter.FeatureEvent.LONG_CARD_SELECT.id;
            map.put("长图片", timeStatic);
            timeStatic = new CardStatsManager.CardIds();
            timeStatic.showId = StatsReporter.FeatureEvent.FOOD_CARD_SHOW.id;
            timeStatic.countId = StatsReporter.FeatureEvent.FOOD_CARD_COUNT.id;
            timeStatic.deleteId = StatsReporter.FeatureEvent.FOOD_CARD_DELETE.id;
            timeStatic.selectId = StatsReporter.FeatureEvent.FOOD_CARD_SELECT.id;
            map.put("食物", timeStatic);
            timeStatic = new CardStatsManager.CardIds();
            timeStatic.showId = StatsReporter.FeatureEvent.MAKEUP_CARD_SHOW.id;
            timeStatic.countId = StatsReporter.FeatureEvent.MAKEUP_CARD_COUNT.id;
            timeStatic.deleteId = StatsReporter.FeatureEvent.MAKEUP_CARD_DELETE.id;
            timeStatic.selectId = StatsReporter.FeatureEvent.MAKEUP_CARD_SELECT.id;
            map.put("化妆品", timeStatic);
            timeStatic = new CardStatsManager.CardIds();
            timeStatic.showId = StatsReporter.FeatureEvent.PLANT_CARD_SHOW.id;
            timeStatic.countId = StatsReporter.FeatureEvent.PLANT_CARD_COUNT.id;
            timeStatic.deleteId = StatsReporter.FeatureEvent.PLANT_CARD_DELETE.id;
            timeStatic.selectId = StatsReporter.FeatureEvent.PLANT_CARD_SELECT.id;
            map.put("植物", timeStatic);
        } else {
            // In this branch the video card gets only show and select ids, so its countId and
            // deleteId keep whatever values a new CardIds starts with.
            CardStatsManager.CardIds timeStatic = new CardStatsManager.CardIds();
            timeStatic.showId = StatsReporter.Event.VIDEO_CARD_SHOW.id;
            timeStatic.selectId = StatsReporter.Event.VIDEO_CARD_SELECT.id;
            map.put("video", timeStatic);
            timeStatic = new CardStatsManager.CardIds();
            timeStatic.showId = StatsReporter.Event.EMOJI_CARD_SHOW.id;
            timeStatic.countId = StatsReporter.Event.EMOJI_CARD_COUNT.id;
            timeStatic.deleteId = StatsReporter.Event.EMOJI_CARD_DELETE.id;
            timeStatic.selectId = StatsReporter.Event.EMOJI_CARD_SELECT.id;
            map.put("表情", timeStatic);
            timeStatic = new CardStatsManager.CardIds();
            timeStatic.showId = StatsReporter.Event.BARCODE_CARD_SHOW.id;
            timeStatic.countId = StatsReporter.Event.BARCODE_CARD_COUNT.id;
            timeStatic.deleteId = StatsReporter.Event.BARCODE_CARD_DELETE.id;
            timeStatic.selectId = StatsReporter.Event.BARCODE_CARD_SELECT.id;
            map.put("二维码", timeStatic);
            timeStatic = new CardStatsManager.CardIds();
            timeStatic.showId = StatsReporter.Event.AD_CARD_SHOW.id;
            timeStatic.countId = StatsReporter.Event.AD_CARD_COUNT.id;
            timeStatic.deleteId = StatsReporter.Event.AD_CARD_DELETE.id;
            timeStatic.selectId = StatsReporter.Event.AD_CARD_SELECT.id;
            map.put("广告", timeStatic);
            timeStatic = new CardStatsManager.CardIds();
            timeStatic.showId = StatsReporter.Event.SCREEN_SHOT_CARD_SHOW.id;
            timeStatic.countId = StatsReporter.Event.SCREEN_SHOT_CARD_COUNT.id;
            timeStatic.deleteId = StatsReporter.Event.SCREEN_SHOT_CARD_DELETE.id;
            timeStatic.selectId = StatsReporter.Event.SCREEN_SHOT_CARD_SELECT.id;
            map.put("截图", timeStatic);
            timeStatic = new CardStatsManager.CardIds();
            timeStatic.showId = StatsReporter.Event.TEXTUAL_CARD_SHOW.id;
            timeStatic.countId = StatsReporter.Event.TEXTUAL_CARD_COUNT.id;
            timeStatic.deleteId = StatsReporter.Event.TEXTUAL_CARD_DELETE.id;
            timeStatic.selectId = StatsReporter.Event.TEXTUAL_CARD_SELECT.id;
            map.put("文本", timeStatic);
            timeStatic = new CardStatsManager.CardIds();
            timeStatic.showId = StatsReporter.Event.LONG_CARD_SHOW.id;
            timeStatic.countId = StatsReporter.Event.LONG_CARD_COUNT.id;
            timeStatic.deleteId = StatsReporter.Event.LONG_CARD_DELETE.id;
            timeStatic.selectId = StatsReporter.Event.LONG_CARD_SELECT.id;
            map.put("长图片", timeStatic);
            timeStatic = new CardStatsManager.CardIds();
            timeStatic.showId = StatsReporter.Event.FOOD_CARD_SHOW.id;
            timeStatic.countId = StatsReporter.Event.FOOD_CARD_COUNT.id;
            timeStatic.deleteId = StatsReporter.Event.FOOD_CARD_DELETE.id;
            timeStatic.selectId = StatsReporter.Event.FOOD_CARD_SELECT.id;
            map.put("食物", timeStatic);
            timeStatic = new CardStatsManager.CardIds();
            timeStatic.showId = StatsReporter.Event.MAKEUP_CARD_SHOW.id;
            timeStatic.countId = StatsReporter.Event.MAKEUP_CARD_COUNT.id;
            timeStatic.deleteId = StatsReporter.Event.MAKEUP_CARD_DELETE.id;
            timeStatic.selectId = StatsReporter.Event.MAKEUP_CARD_SELECT.id;
            map.put("化妆品", timeStatic);
            timeStatic = new CardStatsManager.CardIds();
            timeStatic.showId = StatsReporter.Event.PLANT_CARD_SHOW.id;
            timeStatic.countId = StatsReporter.Event.PLANT_CARD_COUNT.id;
            timeStatic.deleteId = StatsReporter.Event.PLANT_CARD_DELETE.id;
            timeStatic.selectId = StatsReporter.Event.PLANT_CARD_SELECT.id;
            map.put("植物", timeStatic);
        }
    }

    /**
     * 获得实例, mode 为 0 与非 0 时各用一个实例, 每次获取都增加引用计数
     * @param mode 扫描模式
     */
    public static WxCleanManager2 getInstance(final int mode) {
        WxCleanManager2 instance;
        // Any non-zero mode maps to sInstance. Example: two getInstance(0) calls give refCount 2.
        // The first release drops it to 1 and keeps everything; the second reaches 0 and tears
        // down.
        if (mode == 0) {
            if (sDefaultInstance == null) {
                synchronized (WxCleanManager2.class) {
                    if (sDefaultInstance == null) {
                        sDefaultInstance = new WxCleanManager2(mode);
                    }
                }
            }
            // The count rises on every call, including the one that created the instance, so a new
            // manager's first caller already holds one reference.
            sDefaultInstance.incrementRefCount();
            instance = sDefaultInstance;
        } else {
            if (sInstance == null) {
                synchronized (WxCleanManager2.class) {
                    if (sInstance == null) {
                        sInstance = new WxCleanManager2(mode);
                    }
                }
            }
            sInstance.incrementRefCount();
            instance = sInstance;
        }
        return instance;
    }

    /**
     * Reads ai_first_scan from the pref_clean_main preferences. It defaults to true both when the
     * key is absent and when no preferences object comes back; ListenerDispatcher.onFinish sets it
     * to false.
     */
    public static boolean isFirstScan() {
        Context context = ZenleTraApp.getReinitializedContext().getApplicationContext();
        SharedPreferences prefs = PrefsHelper.getPrefs(context, "pref_clean_main");
        if (prefs != null) {
            return prefs.getBoolean("ai_first_scan", true);
        }
        return true;
    }

    private void incrementRefCount() {
        synchronized (WxCleanManager2.class) {
            refCount++;
        }
    }

    /**
     * Adds the category's oo0oO0 value (0 when there is no category) to the o0OOOOoO values of
     * every image in stats.images; a null or empty list adds nothing. After release, stats is
     * cleared rather than nulled, so this returns 0.
     */
    public final long getTotalSize() {
        CategoryStats categoryStats = stats;
        long total = 0L;
        if (categoryStats.category != null) {
            total = 0L + categoryStats.category.oo0oO0;
        }

        List<o0ooO0oO> images = categoryStats.images;
        if (images != null && images.size() > 0) {
            Iterator<o0ooO0oO> it = categoryStats.images.iterator();
            while (it.hasNext()) {
                total += it.next().o0OOOOoO;
            }
        }
        return total;
    }

    /**
     * remove takes the synchronized list's lock, so it waits for any dispatch loop that is
     * iterating the list. Removing a callback that was never added leaves the list unchanged.
     */
    public final void removeListener(final ScanCallback callback) {
        this.dispatcher.listeners.remove(callback);
    }

    /**
     * Drops one reference. At zero it clears callbacks, releases the scanner if one was set and
     * destroys the shared helper when the other mode's manager no longer exists. It then clears
     * stats and nulls this mode's singleton, so the next getInstance builds a fresh manager.
     */
    public final void release() {
        synchronized (WxCleanManager2.class) {
            refCount--;
        }
        synchronized (WxCleanManager2.class) {
            // A count at or below zero, including after surplus release calls, runs the teardown
            // branch again.
            if (this.refCount <= 0) {
                this.dispatcher.listeners.clear();
                ClassifierManager classifierManager = this.scanner;
                if (classifierManager != null) {
                    classifierManager.addListener(this.scanListener);
                    this.scanner.release();
                }
                final AiClearHelper aiClearHelper = this.store;
                // Nulling sInstance under the helper's own lock makes the next
                // AiClearHelper.getInstance create a new helper instead of returning the destroyed
                // one.
                // The helper is shared, so it is kept while the other mode's manager is still live.
                if ((mode == 0 ? sInstance : sDefaultInstance) == null) {
                    synchronized (AiClearHelper.class) {
                        com.qihoo.cleandroid.sdk.i.aiclear.AiClearer aiClear = aiClearHelper.aiClear;
                        if (aiClear != null) {
                            aiClear.destroy();
                        }
                        AiClearHelper.sInstance = null;
                    }
                }
                // Stats is emptied rather than replaced, so a caller still holding this manager
                // reads zero sizes.
                this.stats.clear();
                // Only the field for this manager's own mode is nulled; the other mode's manager
                // is left as it is.
                if (mode == 0) {
                    sDefaultInstance = null;
                }

                if (mode != 0 ) {
                    sInstance = null;
                }

            }
        }
    }

    /**
     * Callbacks keep insertion order and duplicates are allowed, so a callback added twice is
     * notified twice until both copies are removed.
     */
    public final void addListener(final ScanCallback callback) {
        this.dispatcher.listeners.add(callback);
    }

    /**
     * Type 0 reads the size field of the current AiClearHelper instance. Any other type sums
     * ooO0OoOo over stats.images, giving 0 for a null or empty list.
     */
    public final long getSize(int type) {
        long j = 0L;
        if (type == 0) {
            j = AiClearHelper.getInstance().size;
        } else {
            List<o0ooO0oO> list = this.stats.images;
            if (list != null && list.size() > 0) {
                Iterator<o0ooO0oO> it = this.stats.images.iterator();
                while (it.hasNext()) {
                    j += it.next().ooO0OoOo;
                }
            }
        }
        return j;
    }

    /**
     * Implemented by UI listeners and by ListenerDispatcher itself, which fans each call out to
     * the registered callbacks.
     */
    public interface ScanCallback {
        void onRefresh();
        void onStateChanged(int state);
        void onFinish();
        void onStart();
    }

    /**
     * Holds the latest scan result; any field may be null, and each size getter here treats null
     * or empty as 0.
     */
    public static final class CategoryStats {
        public AiClearCategory category;
        public List<o0ooO0oO> images;
        public List<GroupInfo> selectedCards;
        public List<GroupInfo> cards;

        /**
         * Sums totalSize over selectedCards. Example: two selected cards with totalSize 300 and
         * 200 give 500.
         */
        public final long getSelectedSize() {
            long size = 0L;
            if (this.selectedCards != null && this.selectedCards.size() > 0) {
                Iterator<GroupInfo> it = this.selectedCards.iterator();
                while (it.hasNext()) {
                    size += it.next().totalSize;
                }
            }
            return size;
        }

        /**
         * Nulls all four fields, after which every getter here returns 0.
         */
        public final void clear() {
            this.category = null;
            this.images = null;
            this.selectedCards = null;
            this.cards = null;
        }

        public final long getCategorySize() {
            long j;
            AiClearCategory aiClearCategory = this.category;
            if (aiClearCategory == null) {
                j = 0L;
            } else {
                j = aiClearCategory.oo0oO0;
            }
            return j;
        }

        /**
         * Same summation as getSelectedSize, but over cards rather than selectedCards.
         */
        public final long getCardSize() {
            long cardSize = 0L;
            List<GroupInfo> list = this.cards;
            if (list != null && list.size() > 0) {
                Iterator<GroupInfo> it = this.cards.iterator();
                while (it.hasNext()) {
                    cardSize += it.next().totalSize;
                }
            }
            return cardSize;
        }
    }

    /**
     * Each event method posts a task to the main thread through TaskRunner and returns at once.
     * The task iterates the listeners while holding the list's lock, as a synchronized list needs
     * for iteration, and skips null entries.
     */
    public static final class ListenerDispatcher implements ScanCallback {
        /**
         * A synchronized list, so add and remove calls from other threads wait for a running
         * dispatch loop instead of clashing with it.
         */
        List<ScanCallback> listeners = Collections.synchronizedList(new ArrayList<ScanCallback>());

        private ListenerDispatcher() {}

        @Override
        public final void onStart() {
            TaskRunner.postToMain(new Runnable() {
                @Override
                public final void run() {
                    synchronized (ListenerDispatcher.this.listeners) {
                        for (ScanCallback scanCallback : ListenerDispatcher.this.listeners) {
                            if (scanCallback != null) {
                                scanCallback.onStart();
                            }
                        }
                    }
                }
            });
        }

        @Override
        public final void onStateChanged(int state) {
            // The posted Runnable captures state, so each post delivers the value it was called
            // with, even if scanState has changed since.
            TaskRunner.postToMain(new Runnable() {
                @Override
                public final void run() {
                    synchronized (ListenerDispatcher.this.listeners) {
                        for (ScanCallback scanCallback : ListenerDispatcher.this.listeners) {
                            if (scanCallback != null) {
                                scanCallback.onStateChanged(state);
                            }
                        }
                    }
                }
            });
        }

        @Override
        public final void onFinish() {
            // 是否第一次扫描
            if (WxCleanManager2.isFirstScan()) {
                // 是第一次扫描, 设置扫描过的标记
                PrefUtil.put("pref_clean_main", "ai_first_scan", Boolean.FALSE);
            }
            // The flag update is called on the calling thread before the notification is posted to
            // the main thread.
            TaskRunner.postToMain(new Runnable() {
                @Override
                public final void run() {
                    synchronized (ListenerDispatcher.this.listeners) {
                        for (ScanCallback scanCallback : ListenerDispatcher.this.listeners) {
                            if (scanCallback != null) {
                                scanCallback.onFinish();
                            }
                        }
                    }
                }
            });
        }

        @Override
        public final void onRefresh() {
            TaskRunner.postToMain(new Runnable() {
                @Override
                public final void run() {
                    synchronized (ListenerDispatcher.this.listeners) {
                        for (ScanCallback scanCallback : ListenerDispatcher.this.listeners) {
                            if (scanCallback != null) {
                                scanCallback.onRefresh();
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Plain int constants rather than an enum. The values start at 1, so scanState's default of 0
     * matches none of them.
     */
    public static final class ScanState {
        public static final int STATE_IDLE = 1;
        public static final int STATE_SCANNING = 2;
        public static final int STATE_PAUSED = 3;
        public static final int STATE_FINISHED = 4;
        private static final int[] STATE_VALUES = {
            ScanState.STATE_IDLE,
            ScanState.STATE_SCANNING,
            ScanState.STATE_PAUSED,
            ScanState.STATE_FINISHED
        };

        protected ScanState() {
        }
    }
}
