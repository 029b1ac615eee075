package cn.zenbedex.android.device.probe;

import android.content.Context;

import cn.zenbedex.android.device.probe.Probes.Probe;

final class SensorProbe implements Probe {
    private Context context;

    private SensorProbe(Context context) {
        this.context = context;
    }

    public static SensorProbe create(Context context) {
        return new SensorProbe(context);
    }

	/**
	 * Every call delegates again to ProbeUtils with the context captured at creation; no result is
	 * kept here.
	 */
	@Override
    public Object get() {
        return ProbeUtils.collectSensors(context);
    }
}
