/*
 * Adapts ProbeUtils.probePackage to the Probe interface: the public factory stores a context, and
 * each execute call forwards it and returns the result unchanged.
 */
package cn.zenbedex.android.device.probe;

import android.content.Context;

import cn.zenbedex.android.device.probe.api.Probe;

/**
 * 探针模块：提供应用包相关信息
 */
final class PackageProbe implements Probe {

    private Context context;

    private PackageProbe(Context context){
        this.context = context;
    }

    public static PackageProbe create(Context context){
        return new PackageProbe(context);
    }

    /**
     * 获取应用相关信息
     */
    @Override
    public Object execute() {
        return ProbeUtils.probePackage(context);
    }
}
