/*
 * Gathers per-package storage usage through platform services, some reached by reflection.
 * requestStats invokes a PackageManager method looked up by name, passing a StatsObserver.
 * queryAllStats returns false unless SdkUtils.checkAppOpPermission passes and both system services
 * are found. It then reads a volume list, a UserHandle and a static UUID field by reflection, and
 * runs queryStats for each package, either inline or on a given executor. queryStats prefers the
 * UUID stored in the package's ApplicationInfo, queries StorageStatsManager and reports the result
 * to the callback.
 */
package clear.sdk;

import android.annotation.TargetApi;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.UserHandle;
import android.os.storage.StorageManager;

import com.obraren.step_obraren.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;

import unnamed.Logger2;
import unnamed.StatsObserver;

public class StorageStatsUtils extends BaseComponent {
  protected StorageStatsUtils() {
    super(null);
  }

  public static void requestStats(PackageManager pm, String pkg, StatsObserver observer) {
    // Any failure to find or invoke the method is swallowed, so the observer may simply receive
    // nothing.
    try {
      Method method = PackageManager.class.getMethod(StringDecoder.decode(""),
          String.class,
          StatsObserver.class
      );
      method.invoke(pm, pkg, observer);
    } catch (Exception e) {
    }

  }

  @TargetApi(26)
  public static StorageStats queryStats(PackageManager pm,
                                        StorageStatsManager stats,
                                        UUID storageUuid,
                                        String pkgName,
                                        UserHandle user,
                                        StatsCallback callback) {
    StorageStats statx;

    try {
      // Reads a UUID field of the package's ApplicationInfo by reflection. When it is non-null it
      // replaces the passed-in storageUuid; otherwise the caller's value is used.
      Field field = ApplicationInfo.class.getDeclaredField(StringDecoder.decode(""));
      ApplicationInfo info = pm.getApplicationInfo(pkgName, 0);
      UUID store = (UUID) field.get(info);
      if (store != null) {
        storageUuid = store;
      }

      statx = stats.queryStatsForPackage(storageUuid, pkgName, user);
      // The callback runs only on success. On any exception it is skipped, the error is logged
      // when AppConfig.enabledFlag is set, and null is returned.
      if (callback != null) {
        callback.onStats(pkgName, statx);
      }
    } catch (Exception e) {
      if (AppConfig.enabledFlag) {
        Logger2.log(2, StringDecoder.decode(""), StringDecoder.decode("") + e, StringDecoder.decode(""));
      }
      statx = null;
    }

    return statx;
  }

  @TargetApi(26)
  public static boolean queryAllStats(Context context,
                                      List<String> pkgList,
                                      ExecutorService submitter,
                                      StatsCallback callback) {
    boolean access = false;
    boolean permission = SdkUtils.checkAppOpPermission(context);
    if (!permission) {
      return false;
    } else {
      StorageStatsManager stats = (StorageStatsManager) context.getSystemService(StringDecoder.decode(""));
      if (stats == null) {
        return false;
      } else {
        StorageManager storageManager = (StorageManager) context.getSystemService(StringDecoder.decode(""));
        if (storageManager == null) {
          return false;
        } else {
          // These stay null if any reflective step throws. A null storageUuid is not checked here
          // and reaches queryStats as is, unless a package's own UUID replaces it.
          List<?> volumes = null;
          UserHandle currentUser = null;
          UUID storageUuid = null;

          try {
            Method method = storageManager.getClass().getMethod(StringDecoder.decode(""));
            volumes = (List<?>) method.invoke(storageManager);
            method = android.os.Process.class.getMethod(StringDecoder.decode(""));
            currentUser = (UserHandle) method.invoke(null);
            Field field = storageManager.getClass().getField(StringDecoder.decode(""));
            storageUuid = (UUID) field.get(null);
          } catch (Exception e) {
          }

          // The whole query is skipped, returning false, when the volume list is null or empty or
          // no UserHandle was read.
          if (volumes != null && !volumes.isEmpty() && currentUser != null) {
            final PackageManager packageManager = context.getPackageManager();
            Iterator<String> iterator = pkgList.iterator();

            // The outer loop runs once: every package is dispatched, access is set, and it breaks.
            // So true means the work was dispatched, not that every query succeeded.
            while (true) {
              while (iterator.hasNext()) {
                final String pkgName = iterator.next();
                if (submitter == null) {
                  queryStats(packageManager, stats, storageUuid, pkgName, currentUser, callback);
                } else {
                  // Copied into finals so the anonymous Runnable can capture them. With an
                  // executor, callbacks arrive on its threads, possibly after this method has
                  // returned.
                  final UUID storageUuidFinal = storageUuid;
                  final UserHandle currentUserFinal = currentUser;
                  submitter.execute(new Runnable() {
                    @Override
                    public final void run() {
                      Thread.currentThread().setName(StringDecoder.decode(""));
                      StorageStatsUtils.queryStats(packageManager,
                          stats,
                          storageUuidFinal,
                          pkgName,
                          currentUserFinal,
                          callback
                      );
                    }
                  });
                }
              }

              access = true;
              break;
            }
          }

          return access;
        }
      }
    }
  }

  public interface StatsCallback {
    void onStats(String packageName, StorageStats stats);
  }
}
