package cn.zenbedex.android.device.probe;

import android.content.Context;

import cn.zenbedex.android.device.probe.Probes.Probe;

final class BuildInfoProbe implements Probe {
    private Context context;

    private BuildInfoProbe(Context context) {
        this.context = context;
    }

    public static BuildInfoProbe create(Context context) {
        return new BuildInfoProbe(context);
    }

	/**
	 * Every call delegates again to ProbeUtils with the context captured at creation; no result is
	 * kept here.
	 */
	@Override
    public Object get() {
        return ProbeUtils.collectBuild(context);
    }
}
