package cn.zenbedex.android.device.probe;

/**
 * A device read called by name invoke; Probe is the same read called probe.
 */
interface DeviceInvoker {

    Object invoke() throws Throwable;

    interface Probe {
        Object probe() throws Throwable;
    }
}
