package cn.zenbedex.android.device.probe;

import cn.zenbedex.android.device.probe.base.Probe;

final class ProbeHolder implements Probe {
    /**
     * Created eagerly when the class loads.
     */
    private static ProbeHolder INSTANCE = new ProbeHolder();

    static ProbeHolder getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the same object as getInstance.
     */
    static ProbeHolder getProbe() {
        return getInstance();
    }

    @Override
    public Object get(){
        return DeviceCollector.collectDefault();
    }

}
