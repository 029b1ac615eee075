/*
 * Looks up the package info, including signatures, of one fixed package through the context's
 * PackageManager, and invoke() hands that result back to the InvokeHandler caller.
 */
package cn.zenbedex.android.device.probe;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.zenbedex.android.shell.inter.InvokeHandler;

public class DeviceInfoInvoker implements InvokeHandler {

    final Context context;
    final String packageName;

    public DeviceInfoInvoker(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    @Override
    public Object invoke() {
        return getPackageInfo();
    }

    public PackageInfo getPackageInfo() {
        try {
            PackageManager pm = context.getPackageManager();
            return pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        } catch (Exception e) {
        }
        return null;
    }
}
