/*
 * Looks up code, data and cache byte counts for one package and returns them in an AppSizeInfo.
 * Above API level 25 (N_MR1) it uses StorageStatsUtils.queryAllStats with a StorageStats callback.
 * On older releases it asks the PackageManager through StorageStatsUtils.requestStats and blocks
 * on a latch until the observer reports or 40 seconds pass.
 */
package clear.sdk;

import android.app.usage.StorageStats;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.AppSizeInfo;
import unnamed.ClearSdkService;
import unnamed.StatsObserver;

public class AppSizeProvider implements ClearSdkService {

    private Context context;

    private SqliteDbHolder dbHolder;

    public AppSizeProvider(Context context) {
        this.context = context;
        dbHolder = new SqliteDbHolder(this.context);
    }

    @Override
    public AppSizeInfo getAppSize(String packageName) {
        // If no stats arrive, the caller gets this object unfilled, so no package name is set on a
        // failed or timed-out lookup.
        final AppSizeInfo result = new AppSizeInfo();
        List<String> packageNames = new ArrayList<String>();
        packageNames.add(packageName);
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.N_MR1) {
            StorageStatsUtils.queryAllStats(context, packageNames, null,
                    new StorageStatsUtils.StatsCallback() {
                        @Override
                        public void onStats(String pkg, StorageStats stats) {
                            if (result != null && stats != null) {
                                result.packageName = pkg;
                                result.appSize = stats.getAppBytes();
                                result.dataSize = stats.getDataBytes();
                                result.cacheSize = stats.getCacheBytes();
                            }
                        }
                    });
        } else {
            // One count per requested package, which here is just one, so the wait ends as soon as
            // that single observer calls back.
            final CountDownLatch latch = new CountDownLatch(packageNames.size());
            PackageManager pm = context.getPackageManager();
            for (String appPackageName : packageNames) {

                StorageStatsUtils.requestStats(pm, appPackageName, new StatsObserver() {
                    @Override
                    public void onStatsCompleted(PackageStats stats, boolean succeeded) {
                        if (result != null) {
                            result.packageName = stats.packageName;
                            // Older PackageStats splits sizes by location, so the parts are
                            // summed; for example 10 MB code, 2 MB external code and 30 MB OBB
                            // give an appSize of 42 MB.
                            result.appSize = stats.codeSize + stats.externalCodeSize + stats.externalObbSize;
                            result.dataSize = stats.dataSize + stats.externalDataSize + stats.externalMediaSize;
                            result.cacheSize = stats.cacheSize + stats.externalCacheSize;
                        }
                        // Counts down even when succeeded is false, so a failed lookup releases
                        // the waiting thread at once instead of holding it for the full timeout.
                        latch.countDown();
                    }
                });

            }
            try {
                // Waits 40 seconds at most; an interrupt is swallowed and the result is returned
                // in whatever state it has reached.
                latch.await(40, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
            }
        }

        return result;
    }
}
