/*
 * Reads this app's package information, including signing signatures, for code that takes an
 * InvokeHandler.
 */
package cn.zenbedex.android.identity.probe.info;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.zenbedex.android.shell.inter.InvokeHandler;

class PackageInfoHandler implements InvokeHandler {
    final Context context;

    PackageInfoHandler(Context context) {
        this.context = context;
    }

    @Override
    public Object invoke() {
        // Delegates straight to getPackageInfo, so callers get a PackageInfo or null.
        return this.getPackageInfo();
    }

    public PackageInfo getPackageInfo() {
        try {
            PackageManager packageManager = this.context.getPackageManager();
            // Uses IdServiceProbe.packageName rather than the context's package name, so that
            // field must be set first; any failure yields null.
            return packageManager.getPackageInfo(IdServiceProbe.packageName, PackageManager.GET_SIGNATURES);
        } catch (Exception ignored) {
            return null;
        }
    }
}
