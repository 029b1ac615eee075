package cn.zenbedex.android.device.probe;

import android.content.Context;

import cn.zenbedex.android.device.probe.source.Probe;

final class AppContextInvoker implements Probe {

    private final Context context;

    private AppContextInvoker(Context context) {
        this.context = context;
    }

    /**
     * The only way to construct; each probe call passes the stored context to ProbeUtils.
     */
    public static AppContextInvoker create(Context context) {
        return new AppContextInvoker(context);
    }

    @Override
    public Object probe() {
        return ProbeUtils.collectAppContext(context);
    }
}
