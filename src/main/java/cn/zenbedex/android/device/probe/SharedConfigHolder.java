package cn.zenbedex.android.device.probe;

import cn.zenbedex.android.device.probe.base.Probe;

final class SharedConfigHolder implements Probe {

    /**
     * Eagerly built shared instance with no fields; run reads shared info afresh.
     */
    private static SharedConfigHolder instance = new SharedConfigHolder();

    static SharedConfigHolder getInstance() {
        return instance;
    }

    @Override
    public Object run() {
        return ProbeUtils.readSharedInfo();
    }
}
