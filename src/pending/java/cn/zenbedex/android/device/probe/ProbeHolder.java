package cn.zenbedex.android.device.probe;

import cn.zenbedex.android.device.probe.Probes.Probe;

final class ProbeHolder implements Probe {

    /**
     * Created once at class load; getInstance always returns this same object.
     */
    private static ProbeHolder INSTANCE = new ProbeHolder();

    static Probe getInstance() {
        return INSTANCE;
    }

	@Override
    public final Object get() {
        return ProbeUtils.collectAll();
    }
}
