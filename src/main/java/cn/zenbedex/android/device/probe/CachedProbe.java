/*
 * Exposes ProbeUtils' cached-info collection through the Probe interface. Callers share the single
 * instance that getInstance returns.
 */
package cn.zenbedex.android.device.probe;

import cn.zenbedex.android.device.probe.DeviceInvoker.Probe;

final class CachedProbe implements Probe {
    private static CachedProbe INSTANCE = new CachedProbe();

    static CachedProbe getInstance() {
        return INSTANCE;
    }

    @Override
    public Object probe() throws Throwable {
        return ProbeUtils.collectCachedInfo();
    }
}
