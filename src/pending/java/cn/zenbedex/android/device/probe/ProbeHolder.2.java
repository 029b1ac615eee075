package cn.zenbedex.android.device.probe;

import cn.zenbedex.android.device.probe.source.Probe;

final class ProbeHolder implements Probe {

    /**
     * A single shared instance, created at class load. It holds no fields.
     */
    private static ProbeHolder INSTANCE = new ProbeHolder();

    static ProbeHolder getInstance() {
        return INSTANCE;
    }

    @Override
    public Object probe() {
        return ProbeUtils.collectState();
    }
}
