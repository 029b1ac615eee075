package cn.zenbedex.android.device.probe;

import android.content.Context;

import cn.zenbedex.android.device.probe.Probes.Probe;

final class CollectProbe implements Probe {
    private final Context context;

    private CollectProbe(Context context) {
        this.context = context;
    }

    static CollectProbe create(Context context) {
        return new CollectProbe(context);
    }

    /**
     * Every call delegates again to ProbeUtils with the context captured at creation; the probe
     * itself holds no result.
     */
    @Override
    public Object get() {
        return ProbeUtils.collect(context);
    }
}
