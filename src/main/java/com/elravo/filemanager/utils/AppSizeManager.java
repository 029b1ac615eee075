/*
 * Singleton that works out how much storage each app in a list uses, on its own background
 * HandlerThread, and reports progress as message codes through the BaseMessenger base class.
 * loadAppSizes sends 20110, then on the worker thread sums each app's code, data and cache sizes
 * from StorageSizeQuery and fills the static icon cache. It then dispatches 20111 carrying a copy
 * of the list. A broadcast receiver registered during construction passes incoming intents to
 * handleIntent, which also runs on the worker thread.
 */
package com.elravo.filemanager.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.elravo.filemanager.bean.AppInfoBean;
import com.elravo.filemanager.data.PackageSizeInfo;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.quavafen.stepaward.base.utils.AppInfoUtils;
import com.obraren.step_obraren.StringDecoder;
import com.obraren.tool.utils.FeatureFlags;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * 包所占大小管理器
 */
public class AppSizeManager extends BaseMessenger {

    /**
     * Static icon cache keyed by package name and shared across calls; fillAppSizes only loads an
     * icon when its package has no entry yet, so each icon is looked up once.
     */
    public static HashMap<String, Drawable> iconCache = new HashMap<>();
    public static AppSizeManager instance;
    private final boolean enabled;
    private final boolean debugMode;
    private final String prefixKey;
    private final String suffixKey;
    private BroadcastReceiver receiver;
    private boolean loading;
    private boolean initialized;
    private Context appContext;
    private ArrayList<AppInfoBean> appInfos;
    /**
     * All size loading runs on this single thread, so overlapping loadAppSizes calls run one after
     * another rather than in parallel.
     */
    private HandlerThread workerThread;
    private Handler workerHandler;
    private AppManageModel appModel;

    /**
     * Keeps the application context rather than the caller's context, so the long-lived singleton
     * does not hold on to a shorter-lived component.
     */
    private AppSizeManager(Context context) {
        enabled = false;
        debugMode = FeatureFlags.isDebug();
        prefixKey = StringDecoder.decode("");
        suffixKey = StringDecoder.decode("");
        loading = false;
        initialized = false;
        appContext = context.getApplicationContext();
        workerThread = new HandlerThread(StringDecoder.decode(""));
        // The thread must be started before getLooper, which returns null for a thread that is not
        // running.
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
        appModel = new AppManageModel(appContext);
        // Registered last, so broadcasts that reach handleIntent find workerHandler and appModel
        // already set.
        registerReceiver();

    }

    private void registerReceiver() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Analytics hook for broadcast receipt, run before the intent is handled.
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                AppSizeManager.this.handleIntent(intent);
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        // The filter matches intents by a decoded data scheme.
        intentFilter.addDataScheme(StringDecoder.decode(""));
        appContext.registerReceiver(receiver, intentFilter);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; the context passed on
     * later calls is ignored.
     */
    public static synchronized AppSizeManager getInstance(Context context) {
        if (instance == null) {
            instance = new AppSizeManager(context);
        }
        return instance;
    }

    /**
     * Blocks the calling thread until every package has reported its size. It iterates over a copy
     * of the list, but the beans themselves are shared, so sizes end up on the caller's objects.
     * The latch starts at one count per entry, and each callback removes one: with 3 apps, await
     * returns after the third onResult.
     */
    private void fillAppSizes(Context context, ArrayList<AppInfoBean> data) {
        if (null == context || null == data || data.isEmpty()) {
            return;
        } else {
            final List<AppInfoBean> tempData = new ArrayList<>();
            tempData.addAll(data);
            final CountDownLatch latch = new CountDownLatch(tempData.size());
            for (final AppInfoBean appInfo : tempData) {
                if (!iconCache.containsKey(appInfo.getPackageName())) {
                    Drawable iconImage = AppInfoUtils.getAppIcon(context, appInfo.getPackageName());
                    iconCache.put(appInfo.getPackageName(), iconImage);
                }
                StorageSizeQuery.queryPackageSize(context, appInfo.getPackageName(), new StorageSizeQuery.SizeCallback() {
                    @Override
                    public void onResult(PackageSizeInfo sizeInfo, boolean succeeded) {
                        // Example: 10 MB of code, 5 MB of data and 1 MB of cache store 16 MB. On
                        // the fallback path StorageSizeQuery reports zero code and cache, so only
                        // the APK length counts.
                        long appSize = sizeInfo.codeSize + sizeInfo.dataSize + sizeInfo.cacheSize;
                        appInfo.setAppSize(appSize);
                        latch.countDown();
                    }
                });
            }
            try {
                // From API 26 the callback runs inside queryPackageSize itself, so the latch is
                // already at zero by the time this is reached.
                latch.await();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * When called on the worker thread with allowTransfer false, the task runs inline instead of
     * being queued behind the task that is currently running. allowTransfer true always posts, so
     * the caller returns at once.
     */
    private void postTask(Runnable task, boolean allowTransfer) {
        if (null != workerHandler && task != null) {
            if (Looper.myLooper() == workerHandler.getLooper() && !allowTransfer) {

                task.run();
            } else {
                workerHandler.post(task);
            }
        }
    }

    private void postToWorker(Runnable task) {
        postTask(task, false);
    }


    private void checkAppList(Context context, ArrayList<AppInfoBean> data) {
        if (null == context || null == data || data.isEmpty()) {
            return;
        } else {

        }
    }

    public void loadAppSizes() {
        sendWhat(20110);
        this.postToWorker(new Runnable() {
            @Override
            public void run() {
                if (appContext == null || appInfos == null || appInfos.isEmpty()) {
                    // Both branches of the task end with 20111, so the 20110 sent above is always
                    // matched by a finish code, with or without data.
                    sendWhat(20111);
                    return;
                } else {
                    AppSizeManager.this.fillAppSizes(appContext, appInfos);
                    checkAppList(appContext, appInfos);
                    // Receivers get their own list as message.obj, so later changes to appInfos do
                    // not alter it; the beans inside are still the same objects.
                    ArrayList<AppInfoBean> tempData = new ArrayList<>();
                    tempData.addAll(appInfos);
                    Message message = new Message();
                    message.what = 20111;
                    message.obj = tempData;
                    AppSizeManager.this.dispatchMessage(message);

                    return;
                }


            }
        });
    }


    /**
     * Always posted (allowTransfer true), so the broadcast thread is never blocked. The package
     * name is taken as the second piece of the data string after splitting on a decoded separator;
     * with fewer than two pieces it stays null.
     */
    public void handleIntent(Intent intent) {
        this.postTask(new Runnable() {
            @Override
            public void run() {
                if (intent != null) {
                    if (appContext != null) {
                        if (appModel != null) {
                            String action = intent.getAction();
                            if (action != null) {
                                if (!TextUtils.isEmpty(action)) {
                                    String packageName = null;
                                    String dataString = intent.getDataString();
                                    if (dataString != null) {
                                        String[] strings = dataString.split(StringDecoder.decode(""));
                                        if (strings.length >= 2) {
                                            packageName = strings[1];
                                        }
                                    }

                                    if (packageName != null && TextUtils.isEmpty(packageName)) {
                                    }
                                }
                            }


                        }
                    }
                }

            }
        }, true);
    }


}
