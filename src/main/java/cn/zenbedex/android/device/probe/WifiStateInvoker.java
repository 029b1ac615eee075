/*
 * Reports whether Wi-Fi is enabled on the given WifiManager, boxed as a Boolean so invoke() can
 * return it through InvokeHandler.
 */
package cn.zenbedex.android.device.probe;

import android.net.wifi.WifiManager;

import cn.zenbedex.android.shell.inter.InvokeHandler;

class WifiStateInvoker implements InvokeHandler {

    final WifiManager manager;

    WifiStateInvoker(WifiManager manager) {
        this.manager = manager;
    }

    @Override
    public Object invoke() {
        return isEnabled();
    }

    public Boolean isEnabled() {
        return manager.isWifiEnabled();
    }
}
