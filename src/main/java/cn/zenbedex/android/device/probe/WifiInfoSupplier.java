package cn.zenbedex.android.device.probe;

import android.content.Context;

import cn.zenbedex.android.device.probe.DeviceInvoker;

/**
 * Keeps the given context and queries Wi-Fi data through it on every invoke.
 */
final class WifiInfoSupplier implements DeviceInvoker {
    private Context context;

    private WifiInfoSupplier(Context context) {
        this.context = context;
    }

    public static WifiInfoSupplier create(Context context) {
        return new WifiInfoSupplier(context);
    }

    @Override
    public Object invoke() {
        return ProbeUtils.getWifiInfo(context);
    }
}
