package cn.zenbedex.android.device.probe;

import android.content.Context;

import cn.zenbedex.android.device.probe.source.Probe;

final class ContextProbeInvoker implements Probe {

    private Context context;

    private ContextProbeInvoker(Context context) {
        this.context = context;
    }

    public static ContextProbeInvoker create(Context context) {
        return new ContextProbeInvoker(context);
    }

    /**
     * Unlike most probes here, this declares Throwable, so callers must handle whatever
     * collectContext raises.
     */
    @Override
    public Object probe() throws Throwable {
        return ProbeUtils.collectContext(context);
    }
}
