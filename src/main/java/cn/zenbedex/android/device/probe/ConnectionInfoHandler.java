/*
 * Adapts WifiManager's connection-info query to the InvokeHandler interface, returning the current
 * WifiInfo each time it is called.
 */
package cn.zenbedex.android.device.probe;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import cn.zenbedex.android.shell.inter.InvokeHandler;

class ConnectionInfoHandler implements InvokeHandler {

    final WifiManager wifiManager;

    ConnectionInfoHandler(WifiManager wifiManager) {
        this.wifiManager = wifiManager;
    }

    @Override
    public Object invoke() {
        // Delegates to the typed method, so callers through either path get the same lookup.
        return connectionInfo();
    }

    public WifiInfo connectionInfo() {
        return wifiManager.getConnectionInfo();
    }
}
