package cn.zenbedex.android.device.probe;

import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.content.Context;

import cn.zenbedex.android.device.probe.Probes.Probe;

final class NetworkProbe implements Probe, cn.zenbedex.android.device.probe.api.Probe {
    private Context context;

    private NetworkProbe(Context context) {
        this.context = context;
    }

    public static NetworkProbe create(Context context) {
        return new NetworkProbe(context);
    }

	/**
	 * Every call delegates again to ProbeUtils with the context captured at creation; no result is
	 * kept here.
	 */
	@Override
    public Object get() {
        return ProbeUtils.collectNetwork(context);
    }

    private ConnectivityManager connectivityManager;

    private WifiManager wifiManager;

    private NetworkProbe( Context context, ConnectivityManager connectivityManager, WifiManager wifiManager){
        this.context = context;
        this.connectivityManager = connectivityManager;
        this.wifiManager = wifiManager;
    }

    /**
     * All three references are stored as given, with no null checks. Any handling of null managers
     * is left to ProbeUtils.probeNetwork.
     */
    static NetworkProbe create(Context context, ConnectivityManager connectivityManager, WifiManager wifiManager){
        return new NetworkProbe(context, connectivityManager, wifiManager);
    }

    /**
     * 获取网络相关信息
     */
    @Override
    public Object execute() {
        // Nothing is cached, so each call queries ProbeUtils.probeNetwork again.
        return ProbeUtils.probeNetwork(context, connectivityManager, wifiManager);
    }
}
