package cn.zenbedex.android.device.probe;

import cn.zenbedex.android.device.probe.source.Probe;

final class SingletonProbeHolder implements Probe {

    /**
     * One eagerly created instance that every getInstance caller shares; the probe takes no
     * inputs.
     */
    private static SingletonProbeHolder INSTANCE = new SingletonProbeHolder();

    static SingletonProbeHolder getInstance() {
        return INSTANCE;
    }

    @Override
    public Object probe() {
        return ProbeUtils.collectSingleton();
    }
}
