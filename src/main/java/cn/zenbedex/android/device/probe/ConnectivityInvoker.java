/*
 * Wraps a ConnectivityManager read as an InvokeHandler, so a caller holding only the handler gets
 * the current active network details from invoke().
 */
package cn.zenbedex.android.device.probe;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.zenbedex.android.shell.inter.InvokeHandler;

class ConnectivityInvoker implements InvokeHandler {

    final ConnectivityManager connectivityManager;

    ConnectivityInvoker(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    @Override
    public Object invoke() {
        return getNetworkInfo();
    }

    /**
     * Per the Android API, this returns null when no network is active.
     */
    public NetworkInfo getNetworkInfo() {
        return connectivityManager.getActiveNetworkInfo();
    }
}
