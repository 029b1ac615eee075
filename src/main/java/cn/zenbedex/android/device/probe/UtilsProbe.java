package cn.zenbedex.android.device.probe;

import cn.zenbedex.android.device.probe.api.Probe;

final class UtilsProbe implements Probe {
    private UtilsProbe() {
    }

    /**
     * Returns a fresh instance on every call; no state is shared.
     */
    static UtilsProbe getInstance() {
        return new UtilsProbe();
    }

    @Override
    public Object probe() {
        return ProbeUtils.collectInfo();
    }
}
