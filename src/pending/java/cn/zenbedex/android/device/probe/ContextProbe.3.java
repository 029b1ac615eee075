package cn.zenbedex.android.device.probe;

import android.content.Context;

import cn.zenbedex.android.device.probe.base.Probe;

final class ContextProbe implements Probe {

    private Context context;

    /**
     * Instances come only from create.
     */
    private ContextProbe(Context context) {
        this.context = context;
    }

    public static ContextProbe create(Context context) {
        return new ContextProbe(context);
    }

    @Override
    public Object get(){
        return DeviceCollector.collectFromContext(context);
    }
}
