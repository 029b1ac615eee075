package cn.zenbedex.android.bugly.cache;

import android.content.Context;

import cn.zenbedex.android.bugly.ContextHolder;
import cn.zenbedex.android.bugly.appinfo.AppInfo;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * Writes one crash file per uncaught exception: app version, channel, ABIs and the stack trace.
 * ReportUploader sends it on the next start.
 */
public class CrashReporter {

    public void report(Throwable ex) {
        Context context = ContextHolder.getContext();
        if (context == null) {
            return;
        }
        try {
            CrashFileStore.ensureCacheDir(context);
            File file = CrashFileStore.createCacheFile(context, AppInfo.getAppKey());
            try (PrintWriter out = new PrintWriter(new FileWriter(file))) {
                out.println("version=" + AppInfo.getVersionName());
                out.println("channel=" + AppInfo.getChannel());
                out.println("abis=" + AppInfo.getSupportedAbis());
                out.println("time=" + System.currentTimeMillis());
                ex.printStackTrace(out);
            }
        } catch (Exception ignored) {
        }
    }
}
