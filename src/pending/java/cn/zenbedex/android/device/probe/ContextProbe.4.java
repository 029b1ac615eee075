package cn.zenbedex.android.device.probe;

import android.content.Context;

import cn.zenbedex.android.device.probe.api.Probe;

/**
 * Holds the context only; system info is gathered when invoke runs, not at creation.
 */
final class ContextProbe implements Probe {

    private final Context context;

    private ContextProbe(Context context) {
        this.context = context;
    }

    static ContextProbe create(Context context) {
        return new ContextProbe(context);
    }

    @Override
    public Object invoke() {
        return ProbeUtils.getSystemInfo(context);
    }
}
