/*
 * Wraps the Wi-Fi enabled check as an InvokeHandler; the primitive result is boxed as a Boolean so
 * invoke() can return it as an Object.
 */
package cn.zenbedex.android.device.probe;

import android.net.wifi.WifiManager;

import cn.zenbedex.android.shell.inter.InvokeHandler;

class WifiEnabledInvoker implements InvokeHandler {

    final WifiManager wifiManager;

    WifiEnabledInvoker(WifiManager wifiManager) {
        this.wifiManager = wifiManager;
    }

    @Override
    public Object invoke() {
        return isWifiEnabled();
    }

    public Boolean isWifiEnabled() {
        return wifiManager.isWifiEnabled();
    }
}
