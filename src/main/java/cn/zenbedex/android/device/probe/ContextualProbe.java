package cn.zenbedex.android.device.probe;

import android.content.Context;

import cn.zenbedex.android.device.probe.api.Probe;

final class ContextualProbe implements Probe {
    private final Context context;

    private ContextualProbe(Context context) {
        this.context = context;
    }

    /**
     * Same shape as ContextProbe but delegates to collectContext rather than collectWithContext.
     */
    static ContextualProbe create(Context context) {
        return new ContextualProbe(context);
    }

    @Override
    public Object probe() {
        return ProbeUtils.collectContext(context);
    }
}
