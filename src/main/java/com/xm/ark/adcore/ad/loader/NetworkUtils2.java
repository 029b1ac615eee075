package com.xm.ark.adcore.ad.loader;

import com.blankj.utilcode.util.NetworkUtils;

/**
 * The device's network state: connected, Wi-Fi, mobile data, 4G.
 */
final class NetworkUtils2 {
    private NetworkUtils2() {
    }

    static boolean isNetworkAvailable() {
        return NetworkUtils.isConnected();
    }

    static boolean isWifiConnected() {
        return NetworkUtils.isWifiConnected();
    }

    static boolean isMobileConnected() {
        return NetworkUtils.isMobileData();
    }

    static boolean isMobile4G() {
        return NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_4G;
    }
}
