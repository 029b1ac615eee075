package cn.zenbedex.android.device.probe;

import cn.zenbedex.android.device.probe.api.Probe;

final class ThrowingProbe implements Probe {
    private static ThrowingProbe INSTANCE = new ThrowingProbe();

    static ThrowingProbe getInstance() {
        return INSTANCE;
    }

    /**
     * Declares Throwable, so callers must catch anything collectAll raises.
     */
    @Override
    public Object probe() throws Throwable {
        return ProbeUtils.collectAll();
    }
}
