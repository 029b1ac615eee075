package cn.zenbedex.android.device.probe;

import android.content.Context;

import cn.zenbedex.android.device.probe.Probes.Probe;

final class NetworkProbe implements Probe {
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
}
