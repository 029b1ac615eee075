/*
 * Exposes ProbeUtils' shared-info collection through the Probe interface using one shared
 * instance. Any Throwable from the collector passes on to probe's caller.
 */
package cn.zenbedex.android.device.probe;

import cn.zenbedex.android.device.probe.DeviceInvoker.Probe;

final class SharedProbe implements Probe {
    private static SharedProbe INSTANCE = new SharedProbe();

    static SharedProbe getInstance() {
        return INSTANCE;
    }

    @Override
    public Object probe() throws Throwable {
        return ProbeUtils.collectSharedInfo();
    }
}
