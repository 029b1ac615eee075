package cn.zenbedex.android.device.probe;

import cn.zenbedex.android.device.probe.api.Probe;

final class ThrowingProbe implements Probe {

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
