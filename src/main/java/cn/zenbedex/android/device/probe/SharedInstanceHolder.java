package cn.zenbedex.android.device.probe;

import cn.zenbedex.android.device.probe.source.Probe;

final class SharedInstanceHolder implements Probe {

    /**
     * One eagerly created instance that every getInstance caller shares; the probe takes no
     * inputs.
     */
    private static SharedInstanceHolder INSTANCE = new SharedInstanceHolder();

    static SharedInstanceHolder getInstance() {
        return INSTANCE;
    }

    @Override
    public Object probe() {
        return ProbeUtils.collectBasic();
    }
}
