/*
 * Returns ProbeUtils' static-info collection through the Probe interface from one eagerly created
 * instance. Its probe declares no checked exceptions.
 */
package cn.zenbedex.android.device.probe;

import cn.zenbedex.android.device.probe.DeviceInvoker.Probe;

final class StaticProbe implements Probe {
    private static StaticProbe INSTANCE = new StaticProbe();

    static StaticProbe getInstance() {
        return INSTANCE;
    }

    @Override
    public Object probe() {
        return ProbeUtils.collectStaticInfo();
    }

}
