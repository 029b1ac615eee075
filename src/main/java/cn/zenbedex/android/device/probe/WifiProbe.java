/*
 * One object holding a Context and WifiManager answers two interfaces: probe() returns
 * ProbeUtils.collectWifi's result, invoke() returns ProbeUtils.getWifiInfo's, each given the same
 * pair.
 */
package cn.zenbedex.android.device.probe;

import android.content.Context;
import android.net.wifi.WifiManager;

import cn.zenbedex.android.device.probe.source.Probe;

/**
 * The two interfaces share the simple name Probe but live in different packages, so the second
 * must be written fully qualified.
 */
final class WifiProbe implements Probe, cn.zenbedex.android.device.probe.api.Probe {

    private final WifiManager wifiManager;

    private final Context context;

    private WifiProbe(Context context, WifiManager wifiManager) {
        this.wifiManager = wifiManager;
        this.context = context;
    }

    public static WifiProbe create(Context context, WifiManager wifiManager) {
        return new WifiProbe(context, wifiManager);
    }

    @Override
    public Object probe() {
        return ProbeUtils.collectWifi(context, wifiManager);
    }

    @Override
    public Object invoke() {
        return ProbeUtils.getWifiInfo(context, wifiManager);
    }
}
