package cn.zenbedex.android.device.probe;

import android.content.Context;

import cn.zenbedex.android.device.probe.base.Probe;

/**
 * Defers reading context info until run() and keeps the context for the provider's whole lifetime.
 */
final class ContextInfoProvider implements Probe {

    private Context context;

    private ContextInfoProvider(Context context) {
        this.context = context;
    }

    public static ContextInfoProvider create(Context context) {
        return new ContextInfoProvider(context);
    }

    @Override
    public Object run() {
        return ProbeUtils.readContextInfo(context);
    }
}
