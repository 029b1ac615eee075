package cn.zenbedex.android.device.probe;

import cn.zenbedex.android.device.probe.base.Probe;

final class ConfigHolder implements Probe {

    /**
     * Eagerly built shared instance with no fields; each run reads afresh.
     */
    private static ConfigHolder instance = new ConfigHolder();

    static ConfigHolder getInstance() {
        return instance;
    }

    @Override
    public Object run() {
        return ProbeUtils.readSystemInfo();
    }
}
