/*
 * Exposes two ProbeUtils reads under two call names, so one object serves both interfaces:
 * invoke() returns the base info and probe() returns the default info.
 */
package cn.zenbedex.android.device.probe;

import cn.zenbedex.android.device.probe.api.Probe;

final class DefaultProbe implements Probe, DeviceInvoker.Probe {

    private DefaultProbe() {
    }

    public static DefaultProbe create() {
        return new DefaultProbe();
    }

    @Override
    public Object invoke() {
        return ProbeUtils.getBaseInfo();
    }

    /**
     * Each call returns a new object, just as create() does.
     */
    public static DefaultProbe getInstance() {
        return new DefaultProbe();
    }

    @Override
    public Object probe() throws Throwable {
        return ProbeUtils.collectDefaultInfo();

    }
}
