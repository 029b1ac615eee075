package cn.zenbedex.android.device.probe;

import android.content.Context;
import android.net.wifi.WifiManager;

import cn.zenbedex.android.device.probe.api.Probe;

/**
 * Construction only stores the context and manager; Wi-Fi details are gathered on each invoke.
 */
final class WifiProbe implements Probe {

    private final Context context;
    private final WifiManager wifiManager;

    private WifiProbe(Context context, WifiManager wifiManager) {
        this.context = context;
        this.wifiManager = wifiManager;
    }

    static WifiProbe create(Context context, WifiManager wifiManager) {
        return new WifiProbe(context, wifiManager);
    }

    @Override
    public Object invoke() {
        return ProbeUtils.getWifiInfo(context, wifiManager);
    }
}
