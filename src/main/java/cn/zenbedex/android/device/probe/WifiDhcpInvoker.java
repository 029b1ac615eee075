/*
 * Wraps WifiManager.getDhcpInfo() as an InvokeHandler, so invoke() yields the Wi-Fi DHCP details
 * as a plain Object.
 */
package cn.zenbedex.android.device.probe;

import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import cn.zenbedex.android.shell.inter.InvokeHandler;

class WifiDhcpInvoker implements InvokeHandler {

    final WifiManager wifiManager;

    WifiDhcpInvoker(WifiManager wifiManager) {
        this.wifiManager = wifiManager;
    }

    @Override
    public Object invoke() {
        return getDhcpInfo();
    }

    public DhcpInfo getDhcpInfo() {
        return wifiManager.getDhcpInfo();
    }
}
