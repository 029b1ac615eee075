package cn.zenbedex.android.device.probe;

import cn.zenbedex.android.device.probe.DeviceInvoker.Probe;

final class InstanceProbe implements Probe {
    /**
     * Created eagerly at class load; getInstance always returns this same object.
     */
    private static InstanceProbe INSTANCE = new InstanceProbe();

    static InstanceProbe getInstance() {
        return INSTANCE;
    }

    @Override
    public Object probe() throws Throwable {
        return ProbeUtils.collectInstanceInfo();
    }

}
