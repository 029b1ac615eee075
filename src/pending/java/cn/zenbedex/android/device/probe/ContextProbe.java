package cn.zenbedex.android.device.probe;

import android.content.Context;

import cn.zenbedex.android.device.probe.api.Probe;

final class ContextProbe implements Probe {
    private final Context context;

    private ContextProbe(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given context for the probe's lifetime and passes it unchanged on every probe
     * call.
     */
    static ContextProbe create(Context context) {
        return new ContextProbe(context);
    }

    @Override
    public Object probe() {
        return ProbeUtils.collectWithContext(context);
    }
}
