package cn.zenbedex.android.device.probe;

import android.content.Context;
import android.content.pm.PackageInfo;

import cn.zenbedex.android.shell.inter.InvokeHandler;

/**
 * 功能：获取应用包信息
 */
class PackageInfoInvoker implements InvokeHandler {

    final Context context;
    final String packageName;

    PackageInfoInvoker(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    @Override
    public Object invoke() {
        return getPackageInfo();
    }

    /**
     * Any failure, including an unknown package name, yields null instead of an exception; flags 0
     * requests no optional package details.
     */
    public PackageInfo getPackageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            return null;
        }
    }
}
