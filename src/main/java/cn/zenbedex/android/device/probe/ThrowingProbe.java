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

    private ThrowingProbe() {
    }

    public static ThrowingProbe create() {
        return new ThrowingProbe();
    }

    /**
     * Nothing is caught here; whatever getExtraInfo throws reaches the caller unchanged.
     */
    @Override
    public Object invoke() throws Throwable {
        return ProbeUtils.getExtraInfo();
    }
}
