package cn.zenbedex.android.device.probe;

import cn.zenbedex.android.device.probe.DeviceInvoker;

final class SimInfoSupplier implements DeviceInvoker {
    /**
     * Stateless, so a single eagerly built instance serves all callers.
     */
    private static SimInfoSupplier INSTANCE = new SimInfoSupplier();

    static SimInfoSupplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object invoke() throws Throwable {
        return ProbeUtils.getSimInfo();
    }
}
