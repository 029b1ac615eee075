/*
 * Adapts WifiManager's DHCP query to the InvokeHandler interface, returning the current DhcpInfo
 * each time it is called.
 */
package cn.zenbedex.android.device.probe;

import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import cn.zenbedex.android.shell.inter.InvokeHandler;

class DhcpInfoHandler implements InvokeHandler {

    final WifiManager wifiManager;

    DhcpInfoHandler(WifiManager wifiManager) {
        this.wifiManager = wifiManager;
    }

    @Override
    public Object invoke() {
        // Delegates to the typed method, so callers through either path get the same lookup.
        return dhcpInfo();
    }

    public DhcpInfo dhcpInfo() {
        return wifiManager.getDhcpInfo();
    }
}
