package cn.zenbedex.android.device.probe;

import android.content.Context;

import cn.zenbedex.android.device.probe.base.Probe;

/**
 * Defers reading device info until run(). The package-private create limits construction to this
 * package.
 */
final class DeviceInfoProvider implements Probe {

    private final Context context;

    private DeviceInfoProvider(Context context) {
        this.context = context;
    }

    static DeviceInfoProvider create(Context context) {
        return new DeviceInfoProvider(context);
    }

    @Override
    public Object run() {
        return ProbeUtils.readDeviceInfo(context);
    }
}
