/*
 * Wraps AppInventory behind private static methods that pass their arguments through and return
 * its results unchanged. The class keeps no state of its own.
 */
package cn.zenbedex.android.packagelists;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.zenbedex.android.packagelists.apps.AppInventory;

public class PackageListHelper {

    private static String getPackageStatus(Context context) {
        return AppInventory.fetchPackageStatus(context);
    }

    private static String getProcessStatus(Context context, ActivityManager am) {
        return AppInventory.fetchProcessStatus(context, am);
    }

    private static void ensureInitialized() {
        AppInventory.validateState();
    }

    private static String getStatusCode() {
        return AppInventory.readStatusCode();
    }

    /**
     * Returns whatever AppInventory.lookupPackageInfo gives for this manager and package name.
     */
    private static PackageInfo getPackageInfoFor(PackageManager pm, String packageName) {
        return AppInventory.lookupPackageInfo(pm, packageName);
    }
}
