package cn.zenbedex.android.device.probe;

import android.content.Context;

import cn.zenbedex.android.device.probe.DeviceInvoker.Probe;

final class ContextProbe implements Probe {
    private Context context;

    /**
     * The constructor is private, so instances come only from create and keep the given context.
     */
    private ContextProbe(Context context) {
        this.context = context;
    }

    public static ContextProbe create(Context context) {
        return new ContextProbe(context);
    }

    @Override
    public Object probe() {
        return ProbeUtils.collectContextInfo(context);
    }

}
