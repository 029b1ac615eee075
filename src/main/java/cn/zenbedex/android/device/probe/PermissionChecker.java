package cn.zenbedex.android.device.probe;

import android.content.Context;

import cn.zenbedex.android.device.probe.base.Probe;

final class PermissionChecker implements Probe {

    private Context context;

    private PermissionChecker(Context context) {
        this.context = context;
    }

    public static PermissionChecker create(Context context) {
        return new PermissionChecker(context);
    }

    public Boolean checkPermission() {
        return ProbeUtils.hasPermission(context);
    }

    @Override
    public Object run() throws Throwable {
        return checkPermission();
    }
}
