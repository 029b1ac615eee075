package cn.zenbedex.android.device.probe;

import cn.zenbedex.android.device.probe.DeviceInvoker;

final class DeviceInfoSupplier implements DeviceInvoker {
    /**
     * Stateless, so one eagerly built instance is shared by every caller.
     */
    private static DeviceInfoSupplier INSTANCE = new DeviceInfoSupplier();

    static DeviceInfoSupplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object invoke() {
        return ProbeUtils.getDeviceInfo();
    }
}
