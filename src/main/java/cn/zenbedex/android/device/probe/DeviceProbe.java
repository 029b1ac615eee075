/*
 * Adapts ProbeUtils.probeDevice to the Probe interface, holding the context captured by the
 * factory and forwarding it on every execute call.
 */
package cn.zenbedex.android.device.probe;

import android.content.Context;

import cn.zenbedex.android.device.probe.api.Probe;

/**
 * 探针模块：提供设备信息
 */
final class DeviceProbe implements Probe {


    private final Context context;

    private DeviceProbe(Context context){
        this.context = context;
    }

    static DeviceProbe create(Context context){
        return new DeviceProbe(context);
    }

    /**
     * 获取设备信息
     */
    @Override
    public Object execute() {
        return ProbeUtils.probeDevice(context);
    }
}
