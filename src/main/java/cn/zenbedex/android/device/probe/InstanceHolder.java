/*
 * Shares one field-free Probe that needs no context: execute forwards to ProbeUtils.probeSystem,
 * and getInstance hands out the single static instance.
 */
package cn.zenbedex.android.device.probe;

import cn.zenbedex.android.device.probe.api.Probe;

final class InstanceHolder implements Probe {

    static InstanceHolder getInstance() {
        return INSTANCE;
    }

    private static InstanceHolder INSTANCE = new InstanceHolder();
    /**
     * 采集系统相关信息
     */
    @Override
    public Object execute() {
        return ProbeUtils.probeSystem();
    }
}
