package cn.zenbedex.android.device.probe;

import cn.zenbedex.android.device.probe.api.Probe;

final class SystemProbe implements Probe {
    private SystemProbe() {
    }

    /**
     * Stateless, so a new instance per call behaves like any other.
     */
    static SystemProbe getInstance() {
        return new SystemProbe();
    }

    @Override
    public Object probe() {
        return ProbeUtils.collectSystem();
    }
}
