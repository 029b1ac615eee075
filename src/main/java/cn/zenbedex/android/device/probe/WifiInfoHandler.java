/*
 * Exposes the SSID of a WifiInfo given at construction through InvokeHandler: invoke returns
 * getSsid, which reads that same object on every call.
 */
package cn.zenbedex.android.device.probe;

import android.net.wifi.WifiInfo;

import cn.zenbedex.android.shell.inter.InvokeHandler;

class WifiInfoHandler implements InvokeHandler {

    final WifiInfo wifiInfo;

    WifiInfoHandler(WifiInfo wifiInfo) {
        this.wifiInfo = wifiInfo;
    }

    @Override
    public Object invoke() {
        return this.getSsid();
    }

    public String getSsid() {
        return wifiInfo.getSSID();
    }
}
