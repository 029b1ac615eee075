/*
 * Reads an installed package's code, data and cache sizes and hands them to a SizeCallback. Below
 * API 26 it calls a PackageManager method through reflection with a stats observer, so the result
 * arrives later. From API 26 it queries StorageStatsManager and calls back before returning. If
 * that query fails, it reports the APK file length as the data size, with zero code and cache,
 * still flagged as succeeded.
 */
package com.elravo.filemanager.utils;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Build;

import com.elravo.filemanager.data.PackageSizeInfo;
import com.obraren.step_obraren.StringDecoder;

import java.io.File;
import java.lang.reflect.Method;

import unnamed.StatsObserver;
import unnamed.PackageStatsReceiver;

public class StorageSizeQuery {

    /**
     * 查询包的数据大小
     */
    public static boolean queryPackageSize(final Context ctx, String packageName, final SizeCallback callback) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            PackageManager pm = ctx.getPackageManager();
            try {
                // The method is looked up by a decoded name with a (String, StatsObserver)
                // signature. A failed lookup, an unknown package or a failed invoke all lead to
                // false with no callback.
                Method getPackageSizeInfo = PackageManager.class.getMethod(StringDecoder.decode(""),
                        String.class, StatsObserver.class);
                // Copies each field of PackageStats into a PackageSizeInfo and passes the
                // observer's success flag through unchanged.
                PackageStatsReceiver mStatsObserver = new PackageStatsReceiver(new PackageStatsReceiver.Listener() {
                    @Override
                    public void onStatsReceived(PackageStats pStats, boolean succeeded) {
                        PackageSizeInfo sizeInfo = new PackageSizeInfo();
                        sizeInfo.cacheSize = pStats.cacheSize;
                        sizeInfo.codeSize = pStats.codeSize;
                        sizeInfo.dataSize = pStats.dataSize;
                        sizeInfo.packageName = pStats.packageName;
                        callback.onResult(sizeInfo, succeeded);
                    }
                }, 1);
                PackageInfo info = pm.getPackageInfo(packageName, 0);
                if (null != info) {
                    getPackageSizeInfo.invoke(pm, info.packageName, mStatsObserver);
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        } else {
            try {
                StorageStatsManager statsManager = (StorageStatsManager) ctx.getSystemService(StringDecoder.decode(""));
                PackageInfo info = ctx.getPackageManager().getPackageInfo(packageName, 0);

                ApplicationInfo applicationInfo = ctx.getPackageManager().getApplicationInfo(info.packageName, 0);
                // Stats are requested per storage volume and uid, so they cover every package that
                // shares that uid.
                StorageStats storageStats = statsManager.queryStatsForUid(applicationInfo.storageUuid, applicationInfo.uid);

                PackageSizeInfo sizeInfo = new PackageSizeInfo();
                // App bytes map to codeSize; data and cache bytes map one to one.
                sizeInfo.cacheSize = storageStats.getCacheBytes();
                sizeInfo.codeSize =storageStats.getAppBytes();
                sizeInfo.dataSize = storageStats.getDataBytes();
                sizeInfo.packageName = info.packageName;
                callback.onResult(sizeInfo, true);

                return true;
            } catch (Exception e) {
                e.printStackTrace();
                PackageSizeInfo sizeInfo = new PackageSizeInfo();
                sizeInfo.cacheSize = 0;
                sizeInfo.codeSize = 0;
                sizeInfo.packageName = packageName;
                try {
                    PackageInfo info = ctx.getPackageManager().getPackageInfo(packageName, 0);
                    ApplicationInfo applicationInfo = ctx.getPackageManager().getApplicationInfo(info.packageName, 0);
                    String apkRootPath = applicationInfo.sourceDir;
                    // File.length returns 0 for a path that does not exist; if the package lookup
                    // itself throws, dataSize is left unset.
                    long dataSize = new File(apkRootPath).length();
                    sizeInfo.dataSize = dataSize;

                } catch (Exception ex) {
                    ex.printStackTrace();
                }


                // Reports succeeded as true even for this fallback, so callers such as
                // AppSizeManager treat the APK length as the app's size.
                callback.onResult(sizeInfo, true);
            }
            return true;
        }

    }

    /**
     * Called on the caller's thread from API 26 onward; below that it is called from the stats
     * observer whenever the platform delivers the result.
     */
    public interface SizeCallback {
        void onResult(PackageSizeInfo sizeInfo, boolean succeeded);
    }
}
