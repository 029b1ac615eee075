package cn.zenbedex.android.device.probe;

import android.content.Context;
import android.net.wifi.WifiManager;

import cn.zenbedex.android.device.probe.source.Probe;

final class WifiInvoker implements Probe {

    private final Context context;
    private final WifiManager wifiManager;

    private WifiInvoker(Context context, WifiManager manager) {
        this.context = context;
        this.wifiManager = manager;
    }

    static WifiInvoker create(Context context, WifiManager manager) {
        return new WifiInvoker(context, manager);
    }

    /**
     * Callable directly for a String result; probe returns this same value typed as Object.
     */
    public String getWifiInfo() {
        return ProbeUtils.collectWifi(context, wifiManager);
    }

    /**
     * Delegates so both entry points always give identical results.
     */
    @Override
    public Object probe() throws Throwable {
        return getWifiInfo();
    }
}
