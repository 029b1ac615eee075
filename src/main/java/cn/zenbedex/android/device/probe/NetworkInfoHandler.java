/*
 * Exposes the active network of a supplied ConnectivityManager through the InvokeHandler
 * interface. invoke returns getActiveNetworkInfo, which asks the manager on every call, so the
 * result follows the current connection.
 */
package cn.zenbedex.android.device.probe;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.zenbedex.android.shell.inter.InvokeHandler;

class NetworkInfoHandler implements InvokeHandler {
  final ConnectivityManager connectivityManager;

  NetworkInfoHandler(ConnectivityManager connectivityManager) {
    this.connectivityManager = connectivityManager;
  }

  @Override public Object invoke() {
    return getActiveNetworkInfo();
  }

  public NetworkInfo getActiveNetworkInfo() {
    return connectivityManager.getActiveNetworkInfo();
  }
}
