package cn.zenbedex.android.device.probe;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import cn.zenbedex.android.shell.inter.InvokeHandler;

class WifiInfoProvider implements InvokeHandler {

    final WifiManager wifiManager;

    WifiInfoProvider(WifiManager wifiManager) {
        this.wifiManager = wifiManager;
    }

    @Override
    public Object invoke() {
        return getWifiInfo();
    }

    /**
     * Asks the manager on every call, so each invoke reflects the current connection, not a stored
     * one.
     */
    public WifiInfo getWifiInfo() {
        return wifiManager.getConnectionInfo();
    }

}
