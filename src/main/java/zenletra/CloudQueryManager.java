/*
 * Drives a native cleaning engine and the task objects built around it, running scans, translation
 * loading and cloud queries on one dedicated HandlerThread. Main-thread results are tagged with a
 * shared token so that they can be dropped. Subclasses supply rule and query file names, the scan
 * mode and the sandbox state. The constructor creates the engine and four task objects that share
 * it. scanAsync rebuilds all of them when the options call for it, queues a translation check and
 * then queues the scan. Because the worker runs jobs in order, the translation check finishes
 * before the scan starts. releaseWithDelay cancels the engine at once, queues the native release
 * and the looper quit, and clears pending main-thread callbacks.
 */
package zenletra;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

import com.qihoo.cleandroid.cleanwx.sdk.cloudquery.utils.JZlib;
import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;
import com.qihoo.cleandroid.cleanwx.sdk.model.TrashInfo;
import com.qihoo360.mobilesafe.opti.mmclean.MMCleanNativeImpl;

import zenletra.sdk.FileUtils2;
import zenletra.sdk.LocaleUtils;
import zenletra.sdk.PathCache;
import zenletra.sdk.SdkResultConverter;
import zenletra.sdk.CategoryInfoUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public abstract class CloudQueryManager {
    // 用于生成工作线程名称的序号
    private static AtomicLong sequenceCounter = new AtomicLong(0L);

    /**
     * Called by buildConfigFileName with true or false. The returned name is copied from assets
     * into the app files directory and read from there.
     */
    public abstract String getCloudRulePath(boolean isChineseAndroid);

    /**
     * 获取扫描模式
     *
     * @return 扫描模式
     */
    public abstract int getScanMode();

    /**
     * 获取沙盒环境下的扫描路径
     *
     * @return 扫描路径
     */
    public abstract String getRootPath();

    /**
     * 获取手工规则
     *
     * @return 手工规则
     */
    public abstract String getManualRuleText(boolean isChineseAndroid);

    /**
     * Used only when extra translation is enabled, with true, to name a second translation file
     * that is merged after the main list.
     */
    public abstract String getCloudQueryPath(boolean isChinese);

    /**
     * 应用是否处于沙盒环境
     *
     * @return 是否处于沙盒环境
     */
    public abstract boolean isAppInSandbox();

    /**
     * Consulted only while the app is in a sandbox. When true, the scan inserts the manual rule
     * into the native engine before starting.
     */
    public abstract boolean isSandboxReady();

    /**
     * Backs hasLocalCache and getSnapshotString; while it is null they report false and ""
     * respectively.
     */
    private StringSource cacheResult;

    /**
     * Bridge that selectItems uses to reach the current native engine.
     */
    private CleanNativeBridge selectManager;
    /**
     * Current native engine. scanAsync replaces it, so every task object holding it is rebuilt at
     * the same time.
     */
    private MMCleanNativeImpl nativeImpl = null;

    /**
     * Cached translation list. checkTranslateValid loads it only when it is null or empty, while
     * cloudQueryImpl always overwrites it and may append to it.
     */
    private List<String> translatedPaths;
    protected WeakReference<Context> contextRef = null; // 外部调用程序的上下文
    /**
     * Concurrent containers, because both are cleared on the worker thread as well as during
     * reinitialization in scanAsync.
     */
    ConcurrentHashMap<Integer, CategoryInfo> categoryMap;
    List<CategoryInfo> categoryList;
    /**
     * Single background looper: posted jobs run one at a time in posting order.
     */
    Handler workerHandler;
    Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Token passed to postAtTime, so removeCallbacksAndMessages(lock) clears only runnables posted
     * with it and leaves other main-thread work alone.
     */
    Object lock = new Object();
    /**
     * Volatile because it is written on the worker thread and read by the scan job.
     */
    public volatile boolean translateValid = true; // 翻译是否有效，如果旧得不能用了，就设置为无效，默认为有效

    private ScanManager scanManager;
    private CleanTrashTask queryManager;
    private PathListTask clearManager;
    /**
     * Stays null until the first reinitialization in scanAsync, and is compared against later
     * option items to decide whether to rebuild the engine.
     */
    private List<String> sdcardPaths = null; // 记录传入的sdcardPath

    protected CloudQueryManager(Context context) {
        contextRef = new WeakReference<>(context);
        categoryMap = new ConcurrentHashMap<>();
        categoryList = new CopyOnWriteArrayList<>();

        // The engine must exist before the four task objects below, since each of them receives
        // this same instance.
        nativeImpl = new MMCleanNativeImpl(contextRef.get(), getScanMode()
                , buildConfigFileName(false, true));
        scanManager = new ScanManager(this, nativeImpl, getScanMode());
        queryManager = new CleanTrashTask(this, nativeImpl);
        clearManager = new PathListTask(this, nativeImpl);
        selectManager = new CleanNativeBridge(this, nativeImpl);
        // The first engine gets an empty listener; reinitialization in scanAsync installs
        // ScanCallbackAdapter instead.
        nativeImpl.scanListener = new NativeCallbacks.ScanListener() {
        };
        // Copies the rule file from assets into the files directory when the asset is newer, under
        // the same name the engine was given. Nothing happens if the context is already gone.
        deleteConfigFile(false, true);

        if (workerHandler != null) {
            if (workerHandler.getLooper() != null) {
                workerHandler.getLooper().quit();
            }
        }
        // Thread name is the scan mode and a process-wide sequence; addAndGet returns the
        // incremented value, so the first manager in mode 0 is named "0_1" and the next "0_2".
        String flag = "" + getScanMode() + "_" + sequenceCounter.addAndGet(1L);
        HandlerThread thread = new HandlerThread(flag) {
            @Override
            public void run() {
                super.run();
            }
        };
        // The thread is started before getLooper, which waits until the thread's looper is
        // prepared; otherwise no looper would be returned for the worker handler.
        thread.start();
        workerHandler = new Handler(thread.getLooper());
    }

    /**
     * Updates rather than deletes: it builds the file name from the two flags and refreshes that
     * file from assets when the asset is newer.
     */
    private void deleteConfigFile(boolean isForeignCloudRule, boolean isAndroid10OrOver) {
        if (contextRef.get() != null) {
            String fileName = buildConfigFileName(isForeignCloudRule, isAndroid10OrOver);
            FileUtils2.updateFileFromAssetIfNewer(contextRef.get(), fileName);
        }
    }

    /**
     * Picks the rule file. It uses getCloudRulePath(true) when the first flag is set, the locale
     * is simplified Chinese, or the locale is not English and either the second flag is set or the
     * region code matches "". Example: (false, true) in an English locale gives
     * getCloudRulePath(false); the same call in any locale that is neither English nor simplified
     * Chinese gives getCloudRulePath(true).
     */
    private String buildConfigFileName(boolean doAndroid10RequestCloudRule, boolean doRequestCloudRule) {
        String fileName;
        boolean isNeedRequestCloudRule = doAndroid10RequestCloudRule || LocaleUtils.isSimplifiedChinese()
                || (!LocaleUtils.isEnglishLocale() && (doRequestCloudRule || WxConstants.getRegionCode()
                .equalsIgnoreCase("")));
        if (isNeedRequestCloudRule) {
            fileName = getCloudRulePath(true);
        } else {
            fileName = getCloudRulePath(false);
        }
        return fileName;
    }

    /**
     * 云查询：加载并合并翻译配置，再交给转换器更新
     *
     * @return 是否成功
     */
    private boolean cloudQueryImpl() {
        ClassifierLog.logLevel(2, "-------cloudqueryImpl---------");
        Context context = contextRef.get();
        boolean success = false;
        if (context != null) {
            String fileName = buildConfigFileName(true, true);
            if (!FileUtils2.assetExists(context, fileName)) {
                ClassifierLog.logLevel(2, fileName + " not exit !");
            } else if (!JZlib.tryLoadNativeLib(context)) {
                ClassifierLog.logLevel(2, "cloudqueryImpl tryLoadNativeLib fail !");
            } else {
                // The asset is refreshed into the files directory first, because the list is read
                // from that copy and not from the asset.
                deleteConfigFile(true, true);
                File configFile = new File(contextRef.get().getFilesDir(), fileName);
                translatedPaths = MMCleanNativeImpl.loadTranslateList(context, configFile.getAbsolutePath(),
                        getScanMode() == 0 ? WxConstants.simpleTranslateKey : WxConstants.detailTranslateKey);
                ClassifierLog.logLevel(2, "trans size: " + translatedPaths.size());
                if (WxConstants.useExtraTranslation) {
                    String extraFileName = getCloudQueryPath(true);
                    if (FileUtils2.assetExists(context, extraFileName)) {
                        File extraFile = new File(contextRef.get().getFilesDir(), extraFileName);
                        FileUtils2.updateFileFromAssetIfNewer(contextRef.get(), extraFileName);
                        List<String> extraPaths = MMCleanNativeImpl.loadTranslateList(context,
                                extraFile.getAbsolutePath(),
                                getScanMode() == 0 ? WxConstants.simpleTranslateKey : WxConstants.detailTranslateKey);
                        ClassifierLog.logLevel(2, "ex trans size: " + extraPaths.size());
                        // Extra entries follow the main ones, so the main list keeps its order at
                        // the front.
                        translatedPaths.addAll(extraPaths);
                    } else {
                        ClassifierLog.logLevel(2, "ex config file not exit : " + extraFileName);
                    }
                } else {
                    // Without extra translation, an empty entry and then one fixed text entry are
                    // appended to the loaded list.
                    translatedPaths.add("");
                    translatedPaths.add("\u6b8b\u7559\u7684\u5386\u53f2\u6570\u636e\uff0c\u5220\u9664\u540e\u53ef\u8282\u7701\u7a7a\u95f4");
                }
                // The converter receives a copy, so it does not share the field's list.
                success = new SdkResultConverter(context).updateTranslations(new ArrayList<String>(translatedPaths));
            }
        }
        return success;
    }

    /**
     * Decides whether to rebuild the engine, queues the translation check and then queues the
     * scan. options must be non-null, since its fields are read at once.
     */
    public void scanAsync(final ScanCallback callback, final ScanOptions options) {
        // With a null callback, cloudQueryAsync returns immediately in simplified Chinese or
        // English locales, and otherwise only queues the cloud query.
        if (WxConstants.autoCloudQuery) {
            ClassifierLog.logLevel(2, "------ cloudqueryAsync auto -----");
            cloudQueryAsync(null);
        }
        boolean isScanningRequested = false;
        // Rebuilding is forced when options.enabled is set. Otherwise it happens only when paths
        // were recorded earlier and differ from options.items, so a first call with enabled false
        // keeps the constructor's engine and leaves sdcardPaths null.
        if (!options.enabled) {
            isScanningRequested = sdcardPaths != null && !FileUtils2.hasSameElements(sdcardPaths, options.items);
        } else {
            isScanningRequested = true;
        }
        if (isScanningRequested) {
            ClassifierLog.logLevel(2, "scan with the different sdcard paths, need to reInit ! ");
            // 第一步 释放之前的资源
            nativeImpl.cancel(); // 释放之前的内容
            // Drops main-thread results already posted by the old engine so they are not delivered
            // after the swap.
            mainHandler.removeCallbacksAndMessages(lock); // 移除之前的消息队列
            // Release follows cancel, so any running native work stops before the engine's
            // resources are freed.
            nativeImpl.release();

            // 第二步 初始化 nativeImpl
            categoryList.clear();
            categoryMap.clear();

            // A fresh engine replaces the old one, and every task below is rebuilt because each
            // holds a reference to the engine.
            nativeImpl = new MMCleanNativeImpl(contextRef.get(), getScanMode(),
                    buildConfigFileName(false, true));
            // 更新组件节点
            scanManager = new ScanManager(this, nativeImpl, getScanMode());
            queryManager = new CleanTrashTask(this, nativeImpl);
            clearManager = new PathListTask(this, nativeImpl);
            selectManager = new CleanNativeBridge(this, nativeImpl);
            nativeImpl.scanListener = new CloudQueryManager.ScanCallbackAdapter();
            // Records the new paths for the next comparison; the list stays empty when
            // options.items is empty or null.
            sdcardPaths = new ArrayList<String>(1);
            if (!FileUtils2.isCollectionEmpty(options.items)) {
                sdcardPaths.addAll(options.items);
            }
        }
        // Posted before the scan job, so on the worker thread the translation check and any config
        // switch complete before the scan reads its configuration.
        loadTranslateData(); // 初始化翻译数据

        workerHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    ScanManager manager = scanManager;
                    // State 1 means a scan is running, and this request is dropped. State 2
                    // replays cached results to this callback. Any other value starts a new scan.
                    int state = manager.scanState.get();
                    if (state != 1) {
                        if (state == 2) {
                            ClassifierLog.logLevel(1, "return with cached data");
                            manager.postResult(new ScanManager.CachedResultTask(manager, callback));
                        } else {
                            manager.startTime = System.currentTimeMillis();
                            int flags = 0;
                            manager.putCallback(0, callback);
                            manager.options = options;
                            // The state is marked as scanning before the native scan starts, so
                            // later queued scan requests see state 1 and return.
                            manager.scanState.set(1);
                            // Flags: level 2 sets bit 2, verbose adds bit 1, and log level 2 adds
                            // bit 4. Example: level 2 with verbose under log level 2 gives 2|1|4 =
                            // 7; level 1 without verbose gives 0.
                            ScanOptions current = manager.options;
                            if (current.level == 2) {
                                flags = 2;
                            }
                            if (current.verbose) {
                                flags |= 1;
                            }
                            // 调试日志级别时附加调试标志
                            int scanFlags = ClassifierLog.level == 2 ? flags | 4 : flags;
                            manager.nativeImpl.scanFlags = scanFlags;
                            manager.owner.categoryList.clear();
                            manager.owner.categoryMap.clear();
                            StringBuilder builder = new StringBuilder();
                            // In a sandbox only the subclass's root path is scanned, with an empty
                            // label, and the option items are ignored.
                            if (manager.owner.isAppInSandbox()) {
                                ClassifierLog.logLevel(1, "app in sandbox");
                                List<String> rootPaths = new ArrayList<>(1);
                                rootPaths.add(manager.owner.getRootPath());
                                ScanManager.appendRootPaths(builder, rootPaths, "");
                                if (manager.owner.isSandboxReady()) {
                                    MMCleanNativeImpl impl = manager.nativeImpl;
                                    CloudQueryManager owner = manager.owner;
                                    String manualRule = owner.getManualRuleText(owner.translateValid);
                                    // The engine is initialized lazily here, and the outcome is
                                    // kept so that init runs again only while it keeps failing.
                                    if (!impl.initialized) {
                                        impl.initialized = impl.init();
                                    }
                                    // A zero handle means no native instance exists, so the manual
                                    // rule is skipped rather than passed to native code.
                                    if (impl.nativeHandle != 0) {
                                        ClassifierLog.logLevel(1, "insertManualRule: " + manualRule);
                                        MMCleanNativeImpl.nativeInsertManualRule(impl.nativeHandle,
                                                impl.nativeInstance, manualRule);
                                    }
                                }
                            } else {
                                // Option items take precedence over the manager's default paths.
                                // When both are null the root path list is empty and the scan
                                // starts with "".
                                List<String> paths = options.items;
                                if (paths != null) {
                                    ScanManager.appendRootPaths(builder, paths, options.label);
                                } else {
                                    paths = manager.defaultPaths;
                                    if (paths != null) {
                                        ScanManager.appendRootPaths(builder, paths, options.label);
                                    }
                                }
                            }
                            String rootPathList = builder.toString();
                            ClassifierLog.logLevel(2, "scan root path list : " + rootPathList);
                            manager.nativeImpl.startScan(rootPathList, manager.options);
                        }
                    }
                } catch (Throwable e) {
                    // Any failure in the scan job is reported with codes 65535 and 1 instead of
                    // killing the worker thread.
                    WxConstants.reportError(CloudQueryManager.this, 65535, 1, e);
                }
            }
        });
    }

    /**
     * Cancels on the caller's thread, then queues the native release on the worker so it runs
     * after jobs already queued. The local copy makes the release target the engine current at
     * call time even if scanAsync replaces the field later.
     */
    public void releaseWithDelay(long delay) {
        final MMCleanNativeImpl nativeImpl = this.nativeImpl;
        if (nativeImpl != null) {
            nativeImpl.cancel();
        }

        // workerHandler 异步线程队列释放
        if (workerHandler != null) {
            workerHandler.post(new Runnable() {
                @Override
                public void run() {
                    // 先释放native层
                    nativeImpl.release();

                    //释放异步线程
                    if (workerHandler != null) {
                        if (workerHandler.getLooper() != null) {
                            // Quitting the looper ends the worker thread; jobs posted to
                            // workerHandler afterwards are not run.
                            workerHandler.getLooper().quit();
                        }
                    }
                }
            });
        }

        // 移除主线程中待执行的回调
        mainHandler.removeCallbacksAndMessages(lock);
        // 清除缓存路径
        PathCache.clearCachedPaths();
    }

    /**
     * 查询相应分类的内容
     *
     * @param queryCallback 回调
     */
    public void queryCategory(CategoryInfo info, QueryCallback queryCallback) {
        // Registers the callback under info.id, sets the query category on the engine, and then
        // requests items only when the engine is initialized with a non-zero handle. info must be
        // non-null. The category id uses getFieldOrFallback and the sub-id uses
        // getFieldOrMinusOne.
        ScanTaskBase task = queryManager;
        ClassifierLog.logLevel(2, "query " + info);
        task.putItem(info.id, queryCallback);
        task.nativeImpl.setQueryCategory(CategoryInfoUtils.getFieldOrFallback(info),
                CategoryInfoUtils.getFieldOrMinusOne(info));
        MMCleanNativeImpl impl = task.nativeImpl;
        int categoryId = CategoryInfoUtils.getFieldOrFallback(info);
        int subCategoryId = CategoryInfoUtils.getFieldOrMinusOne(info);
        if (impl.initialized) {
            int handle = impl.nativeHandle;
            if (handle != 0) {
                MMCleanNativeImpl.nativeGetItems(handle, impl.nativeInstance, categoryId, subCategoryId);
            }
        }
    }

    /**
     * Has three paths. In simplified Chinese or English locales no query runs. With the network
     * enabled, cloudQueryImpl runs on the worker. Otherwise only a log line is written. Each path
     * posts a lock-tagged main-thread runnable only when a callback was given, so reinitialization
     * or release can drop it.
     */
    public void cloudQueryAsync(final CloudCallback callback) {
        if (LocaleUtils.isSimplifiedChinese() || LocaleUtils.isEnglishLocale()) {
            if (callback == null) {
                return;
            }
            if (mainHandler == null) {
                return;
            }
            mainHandler.postAtTime(new Runnable() {
                @Override
                public void run() {
                }
            }, lock, SystemClock.uptimeMillis());
            return;
        }
        if (WxConstants.isNetworkEnabled()) {
            workerHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        cloudQueryImpl();
                        if (callback != null) {
                            Handler handler = mainHandler;
                            if (handler != null) {
                                handler.postAtTime(new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                }, lock, SystemClock.uptimeMillis());
                            }
                        }
                    } catch (Throwable e) {
                        // Errors from the cloud query are reported with codes 65535 and 10.
                        WxConstants.reportError(CloudQueryManager.this, 65535, 10, e);
                    }
                }
            });
            return;
        }
        ClassifierLog.logLevel(2, "cloudqueryAsync, isNetWorkEnable: false ");
        if (callback == null) {
            return;
        }
        if (mainHandler == null) {
            return;
        }

        mainHandler.postAtTime(new Runnable() {
            @Override
            public void run() {
            }
        }, lock, SystemClock.uptimeMillis());
    }

    /**
     * The result depends only on cacheResult: its own validity when present, false when null.
     */
    public boolean hasLocalCache(Context context, String cacheFilePath) {
        boolean hasCache = true;
        if (cacheResult != null) {
            hasCache = cacheResult.isValid();
        } else {
            hasCache = false;
        }
        return hasCache;
    }

    /**
     * Creates a snapshot only when the scan state is 2 and an engine exists, using the engine's
     * snapshot path. In every other case the callback receives false on the main thread, and a
     * null callback is skipped.
     */
    public void createSnapshot(final BoolCallback callback) {
        ClassifierLog.logLevel(1, "createSnapShot, isScanFinished : " + (scanManager.scanState.get() == 2));
        // scanFinished 扫描已经完成
        if (scanManager.scanState.get() == 2 && nativeImpl != null) {
            nativeImpl.snapshotListener = new NativeCallbacks.SnapshotListener() {
            };
            MMCleanNativeImpl.nativeCreateSnapShot(nativeImpl.nativeHandle, nativeImpl.nativeInstance,
                    nativeImpl.getSnapshotPath());
            return;
        }
        mainHandler.postAtTime(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onChecked(false);
                }
            }
        }, lock, SystemClock.uptimeMillis());
    }


    /**
     * 获取缓存的结果，没有缓存时返回空串
     *
     * @return 缓存结果
     */
    public String getSnapshotString() {
        String result = "";
        if (cacheResult != null) {
            result = cacheResult.getValue();
        }
        return result;
    }

    /**
     * 加载翻译列表并校验是否有效
     *
     * @return 翻译是否有效
     */
    private boolean checkTranslateValid() {
        Context context = contextRef.get();
        boolean valid = false;
        if (context != null) {
            if (translatedPaths == null || translatedPaths.isEmpty()) {
                // 1. 检查资源配置文件并加载native库
                String fileName = buildConfigFileName(true, true);
                if (!FileUtils2.assetExists(context, fileName)) {
                    ClassifierLog.logLevel(2, fileName + " not exit !");
                    return valid;
                }

                if (!JZlib.tryLoadNativeLib(context)) {
                    ClassifierLog.logLevel(2, "tryLoadNativeLib fail !");
                    return valid;
                }
                // 2. 拷贝并解析配置文件
                deleteConfigFile(true, true);
                File configFile = new File(contextRef.get().getFilesDir(), fileName);
                translatedPaths = MMCleanNativeImpl.loadTranslateList
                        (context, configFile.getAbsolutePath(),
                                getScanMode() == 0 ? WxConstants.simpleTranslateKey : WxConstants.detailTranslateKey);
            }

            // 3. 应用翻译列表
            ClassifierLog.logLevel(2, "trans size: " + translatedPaths.size());
            SdkResultConverter converter = new SdkResultConverter(context);
            // The converter receives a copy of the cached list, so the cached list is not shared
            // with it.
            valid = converter.applyTranslations(new ArrayList<String>(translatedPaths));
        }
        return valid;
    }

    /**
     * Skipped in simplified Chinese or English locales. Otherwise the worker job stores the
     * validity, and when the translation is invalid it refreshes the fallback rule file and points
     * the engine at buildConfigFileName(false, false).
     */
    public void loadTranslateData() {
        if (LocaleUtils.isSimplifiedChinese() || LocaleUtils.isEnglishLocale()) {
            return; // 中文或英文环境直接返回
        }

        workerHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    translateValid = checkTranslateValid();
                    if (!translateValid) {
                        ClassifierLog.logLevel(2, "isTranslateValid: false !");
                        deleteConfigFile(false, false);
                        // nativeImpl is read when the job runs, so the file name is set on
                        // whichever engine is current at that moment.
                        nativeImpl.configFileName = buildConfigFileName(false, false);
                    }
                } catch (Throwable e) {
                    WxConstants.reportError(CloudQueryManager.this, 65535, 1, e);
                }
            }
        });
    }

    /**
     * 选中或者取消选中对应类型的条目
     */
    public void selectItems(CategoryInfo categoryInfo, List<TrashInfo> trashInfoList, boolean selected) {
        // Java-side sizes and flags are updated even when the native call below is skipped.
        // Selecting sets selectedSize to totalSize, and deselecting sets it to 0, for the category
        // and its direct children only. Grandchildren are not changed.
        ScanTaskBase task = selectManager;
        categoryInfo.selectedSize = selected ? categoryInfo.totalSize : 0;
        // 子类也要相应的取消选择或者选中
        if (categoryInfo.children != null && !categoryInfo.children.isEmpty()) {
            for (CategoryInfo item : categoryInfo.children) {
                item.selectedSize = selected ? item.totalSize : 0;
            }
        }

        if (trashInfoList != null) {
            for (TrashInfo trashInfo : trashInfoList) {
                trashInfo.selected = selected;
            }
        }

        MMCleanNativeImpl impl = task.nativeImpl;
        int categoryId = CategoryInfoUtils.getFieldOrFallback(categoryInfo);
        int subCategoryId = CategoryInfoUtils.getFieldOrMinusOne(categoryInfo);
        if (impl.initialized) {
            int handle = impl.nativeHandle;
            if (handle != 0) {
                // Native selection runs only when the engine is initialized and the handle is
                // non-zero; the last argument is passed as "".
                MMCleanNativeImpl.nativeSelect(handle, impl.nativeInstance, categoryId, subCategoryId, selected, "");
            }
        }
    }

    /**
     * Inner listener with no members of its own, installed on every engine created during
     * reinitialization in scanAsync.
     */
    class ScanCallbackAdapter implements NativeCallbacks.ScanListener {
    }
}
