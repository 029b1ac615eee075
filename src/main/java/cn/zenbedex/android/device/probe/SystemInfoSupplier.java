package cn.zenbedex.android.device.probe;

import cn.zenbedex.android.device.probe.DeviceInvoker;

final class SystemInfoSupplier implements DeviceInvoker {
    /**
     * Stateless shared instance; lookup failures reach the caller because invoke declares
     * Throwable.
     */
    private static SystemInfoSupplier INSTANCE = new SystemInfoSupplier();

    static SystemInfoSupplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object invoke() throws Throwable {
        return ProbeUtils.getSystemInfo();
    }
}
