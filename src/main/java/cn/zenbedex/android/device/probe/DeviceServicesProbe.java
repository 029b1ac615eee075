package cn.zenbedex.android.device.probe;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import cn.zenbedex.android.device.probe.api.Probe;

/**
 * Bundles the context with three system services so one invoke gathers device info; all four go to
 * ProbeUtils.getDeviceInfo unchanged.
 */
final class DeviceServicesProbe implements Probe {

    private final Context context;
    private final WifiManager wifiManager;
    private final ConnectivityManager connectivityManager;
    private final TelephonyManager telephonyManager;

    private DeviceServicesProbe(Context context, WifiManager wifiManager, ConnectivityManager connectivityManager, TelephonyManager telephonyManager) {
        this.context = context;
        this.wifiManager = wifiManager;
        this.connectivityManager = connectivityManager;
        this.telephonyManager = telephonyManager;
    }

    /**
     * Arguments are not checked here; any null surfaces only when invoke runs.
     */
    static DeviceServicesProbe create(Context context, WifiManager wifiManager, ConnectivityManager connectivityManager, TelephonyManager telephonyManager) {
        return new DeviceServicesProbe(context, wifiManager, connectivityManager, telephonyManager);
    }

    @Override
    public Object invoke() {
        return ProbeUtils.getDeviceInfo(context, wifiManager, connectivityManager, telephonyManager);
    }
}
