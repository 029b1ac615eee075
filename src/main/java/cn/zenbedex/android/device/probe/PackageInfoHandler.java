/*
 * Fetches the PackageInfo of the context's own package so a generic invoke call can return it. Any
 * lookup failure gives null rather than an exception.
 */
package cn.zenbedex.android.device.probe;

import android.content.Context;
import android.content.pm.PackageInfo;

import cn.zenbedex.android.shell.inter.InvokeHandler;

class PackageInfoHandler implements InvokeHandler {
    final Context context;

    PackageInfoHandler(Context context) {
        this.context = context;
    }

    @Override
    public Object invoke() {
        return getPackageInfo();
    }

    public PackageInfo getPackageInfo() {
        try {
            // Flags of 0 ask for the basic PackageInfo without optional sections such as
            // activities or permissions.
            return context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
