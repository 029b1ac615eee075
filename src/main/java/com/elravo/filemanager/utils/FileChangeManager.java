/*
 * Keeps a list of ApkFileInfo entries for files under PathConstants.ROOT and keeps it current. A
 * singleton owns one HandlerThread; observer setup, rescans and list edits are queued there.
 * initWatchers registers a FileEventObserver for every directory below the root, and matching
 * write, move or delete events re-read the changed file and send message 20410. refreshItems sends
 * 20400, rescans by extension when needed and delivers a copy of the list in message 20401, while
 * a broadcast receiver forwards intents to onPackageChanged.
 */
package com.elravo.filemanager.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.FileObserver;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.elravo.filemanager.data.ApkFileInfo;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.quavafen.stepaward.base.utils.AppInfoUtils;
import com.obraren.step_obraren.StringDecoder;
import com.obraren.tool.utils.FeatureFlags;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.FileEventObserver;
import unnamed.PathConstants;

public class FileChangeManager extends BaseMessenger{
    private Context appContext;

    /**
     * Parent given to every directory observer via setParent; its dispatchEvent override holds the
     * handling for file changes.
     */
    private FileEventObserver rootWatcher;
    /**
     * One observer per directory, filled by watchRecursive and started only once the whole tree
     * has been registered.
     */
    private ArrayList<FileEventObserver> watchers;

    private Handler workerHandler;
    private HandlerThread workerThread;

    /**
     * Null until the first refresh or the first matching file event; both the event task and
     * refreshItems create it when missing.
     */
    private ArrayList<ApkFileInfo> appItems;

    private BroadcastReceiver packageReceiver;

    /**
     * Depth-first: registers an observer for root, then recurses into each subdirectory; a null
     * listFiles result is skipped. A tree of N directories yields N observers, and rootWatcher
     * must already be assigned or every observer gets a null parent.
     */
    private void watchRecursive(File root) {
        if (root != null && root.exists() && root.isDirectory()) {
            FileEventObserver observer = new FileEventObserver(root.getAbsolutePath());
            observer.setParent(rootWatcher);
            watchers.add(observer);
            File[] childDirs = root.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    return pathname.isDirectory();
                }
            });
            if (childDirs != null && childDirs.length > 0) {
                for (File childDir : childDirs) {
                    watchRecursive(childDir);
                }
            }
        }
    }

    /**
     * Created lazily by the synchronized getInstance; only the first caller's context is used, and
     * only its application context is kept.
     */
    public static FileChangeManager instance;

    public static synchronized FileChangeManager getInstance(Context context) {
        if (null == instance) {
            instance = new FileChangeManager(context);
        }
        return instance;
    }

    /**
     * Runs the task inline only when already on the worker thread and ahead is false; otherwise it
     * is posted to the worker queue, so ahead=true always defers it behind queued work. A null
     * handler or task is dropped.
     */
    private void dispatch(Runnable run, boolean ahead) {
        if (null != workerHandler && run != null) {
            if (Looper.myLooper() == workerHandler.getLooper() && !ahead) {
                run.run();
            } else {
                workerHandler.post(run);
            }
        }
    }

    private void postTask(Runnable task) {
        dispatch(task, false);
    }

    private final boolean enabled = false;
    private final boolean isSupported = FeatureFlags.isSupported();

    private final String cacheKey = StringDecoder.decode("");
    private final String cachePath = StringDecoder.decode("");

    /**
     * The thread must be started before its looper is read for the handler; initWatchers only
     * posts, so observer setup happens later on the worker thread.
     */
    private FileChangeManager(Context context) {
        appContext = context.getApplicationContext();
        workerThread = new HandlerThread(StringDecoder.decode(""));
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
        initWatchers();
        registerPackageReceiver();
    }

    private void initWatchers() {
        postTask(new Runnable() {
            @Override
            public void run() {
                rootWatcher = new FileEventObserver() {
                    @Override
                    public void dispatchEvent(int event, final String path, final String path1) {
                        // Only events whose path ends with the decoded suffix and that carry a
                        // non-null path1 pass; path1 is the file the task re-reads.
                        if (null != path && path.endsWith(StringDecoder.decode("")) && null != path1) {
                            if (event == FileObserver.MOVED_FROM || event == FileObserver.MOVED_TO
                                    || event == FileObserver.CLOSE_WRITE || event == FileObserver.DELETE) {
                                // Walks from the end so removals do not shift unvisited indexes,
                                // dropping entries whose file is gone or whose path equals path1,
                                // then re-adds path1 if it still exists. Example: list [a, b] with
                                // a deleted and b equal to path1 ends as [b re-read], then 20410
                                // is sent.
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        if (null == appItems) {
                                            appItems = new ArrayList<ApkFileInfo>();
                                        }
                                        for (int i = appItems.size() - 1; i >= 0; i--) {
                                            ApkFileInfo app = appItems.get(i);
                                            String pkg=app.getPath();
                                            File file= new File(pkg);
                                            if(!file.exists()) {
                                                appItems.remove(app);
                                            }else if(path1.equals(pkg)){
                                                appItems.remove(app);
                                            }
                                        }
                                        File file =new File(path1);
                                        if(file.exists()) {
                                            ApkFileInfo app = ApkInfoUtils.getApkInfo(appContext, path1);
                                            if (null != app) {
                                                appItems.add(app);
                                            }
                                        }
                                        sendWhat(20410);
                                    }
                                };
                                // Posting moves the list edit onto the worker thread, the same
                                // thread refreshItems uses for appItems.
                                postTask(task);
                            }
                        }
                    }
                };
                watchers = new ArrayList<>();
                File root = new File(PathConstants.ROOT);
                watchRecursive(root);
                if (null != watchers && !watchers.isEmpty()) {
                    for (FileEventObserver observer : watchers) {
                        observer.startWatching();
                    }
                }
            }
        });
    }

    private void registerPackageReceiver() {
        packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Each received intent passes through the analytics tracking hook before being
                // handled.
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                onPackageChanged(intent);
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addDataScheme(StringDecoder.decode(""));
        appContext.registerReceiver(packageReceiver, filter);
    }

    /**
     * 20400 is sent on the caller's thread right away; on the worker, a null context sends 20402
     * and stops. Otherwise the tree is rescanned when the list is absent or isForce is true, and
     * 20401 replies with arg1 1 for a forced call, 0 otherwise.
     */
    public void refreshItems(final boolean isForce){
        sendWhat(20400);
        postTask(new Runnable() {
            @Override
            public void run() {
                if(null == appContext){
                    sendWhat(20402);
                    return;
                }
                if (null == appItems || isForce) {
                    appItems=new ArrayList<ApkFileInfo>();
                    // Reads only the map stored under the decoded key, copied before iteration;
                    // each built entry is flagged system and given its app name when AppInfoUtils
                    // reports a system package.
                    FileSizeScanner.ScanListener listener = new FileSizeScanner.ScanListener() {
                        @Override
                        public void onFileVisited(File file) {
                        }

                        @Override
                        public void onScanFinished(ConcurrentHashMap<String, HashMap<String, Long>> result) {
                            if (null != result) {
                                HashMap<String, Long> ret = result.get(StringDecoder.decode(""));
                                if (null != ret) {
                                    HashMap<String, Long> map = new HashMap<String, Long>(ret);
                                    final PackageManager pm = appContext.getPackageManager();
                                    for (String path : map.keySet()) {
                                        ApkFileInfo info = ApkInfoUtils.buildApkInfo(pm, path);
                                        if (null != info) {
                                            String pkgname = info.getPackageName();
                                            if (AppInfoUtils.isSystemApp(appContext,pkgname)) {
                                                info.setSystem(true);
                                                String appname=AppInfoUtils.getAppName(appContext,pkgname);
                                                info.setAppName(appname);
                                            }
                                            appItems.add(info);
                                        }
                                    }
                                }
                            }
                        }
                    };
                    FileSizeScanner fs = new FileSizeScanner();
                    fs.scanByExtension(PathConstants.ROOT, StringDecoder.decode(""), listener);
                }
                // The reply carries a copy, so later event-driven edits to appItems do not change
                // the list the receiver holds.
                ArrayList<ApkFileInfo> temp = new ArrayList<>();
                if (null != appItems && !appItems.isEmpty()) {
                    temp.addAll(appItems);
                }
                Message rsp = new Message();
                rsp.what = 20401;
                rsp.arg1 = isForce ? 1 : 0;
                rsp.obj = temp;
                dispatchMessage(rsp);
            }
        });
    }

    /**
     * Always queued on the worker because ahead is true. Returns early on a null intent, null
     * context or empty action; otherwise the data string is split on a decoded regex and, when
     * that yields at least two parts, the second part is taken as the package name.
     */
    public void onPackageChanged(final Intent intent) {
        dispatch(new Runnable() {
            @Override
            public void run() {
                if (null == intent || null == appContext) {
                    return;
                }
                String action = intent.getAction();
                if(null == action || TextUtils.isEmpty(action)){
                    return;
                }
                String packageName = null;
                String dataString = intent.getDataString();
                if (null != dataString) {
                    String regex = StringDecoder.decode("");
                    String[] array = dataString.split(regex);
                    if (array.length >= 2) {
                        packageName = array[1];
                    }
                }
                if (null != packageName && TextUtils.isEmpty(packageName)) {
                }
            }
        },true);
    }

}
