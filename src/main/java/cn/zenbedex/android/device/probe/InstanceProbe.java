package cn.zenbedex.android.device.probe;

import cn.zenbedex.android.device.probe.api.Probe;

final class InstanceProbe implements Probe, DeviceInvoker.Probe {
    /**
     * Created once at class load; getInstance always returns this same object.
     */
    private static InstanceProbe INSTANCE = new InstanceProbe();

    static InstanceProbe getInstance() {
        return INSTANCE;
    }

    @Override
    public Object probe() {
        return cn.zenbedex.android.device.probe.ProbeUtils.collectDevice();
    }
}
