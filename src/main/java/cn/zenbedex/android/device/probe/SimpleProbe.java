package cn.zenbedex.android.device.probe;

import cn.zenbedex.android.device.probe.api.Probe;

final class SimpleProbe implements Probe {
    private SimpleProbe() {
    }

    /**
     * Each call builds a new instance; the class holds no state.
     */
    static SimpleProbe getInstance() {
        return new SimpleProbe();
    }

    @Override
    public Object probe() {
        return ProbeUtils.collectNetwork();
    }
}
