package cn.zenbedex.android.device.probe;

import cn.zenbedex.android.device.probe.DeviceInvoker;

final class ProcessInfoSupplier implements DeviceInvoker {
    private ProcessInfoSupplier() {
    }

    /**
     * Unlike the other stateless suppliers, this returns a new instance on every call.
     */
    static ProcessInfoSupplier getInstance() {
        return new ProcessInfoSupplier();
    }

    @Override
    public Object invoke() {
        return ProbeUtils.getProcessInfo();
    }
}
