/*
 * Wraps a Context as a Probe; each probe() call passes that context to ProbeUtils.collectContext
 * and returns its result.
 */
package cn.zenbedex.android.device.probe;

import android.content.Context;

import cn.zenbedex.android.device.probe.source.Probe;

final class WifiContextProvider implements Probe {

    private final Context context;

    private WifiContextProvider(Context context) {
        this.context = context;
    }

    /**
     * The constructor is private, so this factory is the only way to build one.
     */
    static WifiContextProvider create(Context context) {
        return new WifiContextProvider(context);
    }

    @Override
    public Object probe() {
        return ProbeUtils.collectContext(context);
    }
}
