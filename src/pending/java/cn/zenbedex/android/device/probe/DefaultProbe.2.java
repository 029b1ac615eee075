package cn.zenbedex.android.device.probe;

import cn.zenbedex.android.device.probe.DeviceInvoker.Probe;

final class DefaultProbe implements Probe {
    private DefaultProbe() {
    }

    /**
     * Unlike the other probes' getInstance, this returns a new object on every call.
     */
    public static DefaultProbe getInstance() {
        return new DefaultProbe();
    }

    @Override
    public Object probe() throws Throwable {
        return ProbeUtils.collectDefaultInfo();

    }

}
