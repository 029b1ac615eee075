package cn.zenbedex.android.device.probe;

import cn.zenbedex.android.device.probe.Probes.Probe;

final class ProbeHolder implements Probe, cn.zenbedex.android.device.probe.source.Probe, cn.zenbedex.android.device.probe.base.Probe, cn.zenbedex.android.device.probe.api.Probe {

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

    @Override
    public Object probe() {
        return ProbeUtils.collectState();
    }

    /**
     * Returns the same object as getInstance.
     */
    static Probe getProbe() {
        return getInstance();
    }

  @Override public Object invoke() {
    return ProbeUtils.getBaseInfo();
  }
}
