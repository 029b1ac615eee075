/*
 * Sets up crash reporting once per process. It stores the application context, fills in app
 * metadata and makes sure the crash cache directory exists. It then chains a Java exception
 * handler in front of the previous one and starts native capture writing into that same directory.
 * Finally it uploads crash files left by earlier runs.
 */
package cn.zenbedex.android.bugly;

import android.content.Context;
import android.content.pm.PackageInfo;

import cn.zenbedex.android.bugly.appinfo.AppInfo;
import cn.zenbedex.android.bugly.cache.CrashFileStore;

public class Bugly {

    /**
     * Volatile so other threads see the flag once it is set. It is set only after every step
     * returns, so an exception midway leaves it false and a later call repeats all steps.
     */
    private static volatile boolean isInit;

    /**
     * crash 初始化入口
     */
    public static void initWithNative(Context context, String appId, String apiKey, PackageInfo packageInfo) {

        if (isInit)
            return;

        Context applicationContext = context.getApplicationContext();

        ContextHolder.setContext(applicationContext);

        AppInfo.init(applicationContext, appId, apiKey, packageInfo);

        CrashFileStore.ensureCacheDir(applicationContext);
        // 捕获java端异常
        replaceExceptionHandler();
        // 捕获native crash
        NativeBugly.init(context, appId, CrashFileStore.getCacheDirPath(applicationContext));
        // 上传crash
        ReportUploader.uploadAll(applicationContext, appId);
        
        isInit = true;

    }

    /**
     * 捕获java端异常
     */
    private static void replaceExceptionHandler() {

        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        CrashExceptionHandler crashExceptionHandler = new CrashExceptionHandler(handler);
        Thread.setDefaultUncaughtExceptionHandler(crashExceptionHandler);

    }

    public static void setCustomHost(String host) {
        ReportUploader.baseUrl = host;
    }
}
