/*
 * Adapts ProbeUtils' availability check for the wrapped Context to the Probe interface. The
 * probe() call returns the boxed Boolean as an Object. Build instances through create, because the
 * constructor is private.
 */
package cn.zenbedex.android.device.probe;

import android.content.Context;

import cn.zenbedex.android.device.probe.DeviceInvoker.Probe;

final class AvailabilityProbe implements Probe {
    private final Context context;

    private AvailabilityProbe(Context context) {
        this.context = context;
    }

    static AvailabilityProbe create(Context context) {
        return new AvailabilityProbe(context);
    }

    @Override
    public Object probe() throws Throwable {
        return isAvailable();
    }

    public Boolean isAvailable() {
        return ProbeUtils.isAvailable(context);
    }

}
