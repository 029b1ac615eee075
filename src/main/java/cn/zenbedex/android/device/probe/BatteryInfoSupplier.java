package cn.zenbedex.android.device.probe;

import cn.zenbedex.android.device.probe.DeviceInvoker;

final class BatteryInfoSupplier implements DeviceInvoker {
    private static BatteryInfoSupplier INSTANCE = new BatteryInfoSupplier();

    static BatteryInfoSupplier getInstance() {
        return INSTANCE;
    }

    /**
     * Any failure in the lookup reaches the caller, since invoke declares Throwable.
     */
    @Override
    public Object invoke() throws Throwable {
        return ProbeUtils.getBatteryInfo();
    }
}
