package cn.zenbedex.android.device.probe;

import android.content.Context;

import cn.zenbedex.android.device.probe.api.Probe;

final class ContextProbe implements Probe, cn.zenbedex.android.device.probe.base.Probe, DeviceInvoker.Probe {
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

    /**
     *  获取Context相关信息
     */
    @Override
    public Object execute() {
        // Nothing is cached. Each execute call delegates to ProbeUtils.probeContext with the
        // stored Context.
        return ProbeUtils.probeContext(context);
    }

    @Override
    public Object get(){
        return DeviceCollector.collectFromContext(context);
    }

    @Override
    public Object invoke() {
        return ProbeUtils.getSystemInfo(context);
    }
}
