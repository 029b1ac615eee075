/*
 * Exposes the Wi-Fi enabled state through InvokeHandler: invoke delegates to isWifiEnabled, which
 * queries the stored WifiManager on each call.
 */
package cn.zenbedex.android.device.probe;

import android.net.wifi.WifiManager;

import cn.zenbedex.android.shell.inter.InvokeHandler;

class WifiEnabledHandler implements InvokeHandler {

    final WifiManager wifiManager;

    WifiEnabledHandler(WifiManager wifiManager) {
        this.wifiManager = wifiManager;
    }

    @Override
    public Object invoke() {
        return this.isWifiEnabled();
    }

    public Boolean isWifiEnabled() {
        return wifiManager.isWifiEnabled();
    }
}
