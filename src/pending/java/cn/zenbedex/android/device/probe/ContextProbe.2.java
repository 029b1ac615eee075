package cn.zenbedex.android.device.probe;

import android.content.Context;

import cn.zenbedex.android.device.probe.api.Probe;

/**
 *  获取Context相关信息
 */
final  class ContextProbe implements Probe {

    private Context context;

    private ContextProbe(Context context){
        this.context = context;
    }

    public static ContextProbe create(Context context){
        return new ContextProbe(context);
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
}
