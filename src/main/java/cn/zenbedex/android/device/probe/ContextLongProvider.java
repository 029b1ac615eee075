/*
 * Adapts a timestamp lookup to the Probe interface: create() builds it around a Context, and
 * invoke() returns the Long that ProbeUtils derives from that Context.
 */
package cn.zenbedex.android.device.probe;

import android.content.Context;

import cn.zenbedex.android.device.probe.api.Probe;

final class ContextLongProvider implements Probe {

    private final Context context;

    private ContextLongProvider(Context context) {
        this.context = context;
    }

    static ContextLongProvider create(Context context) {
        return new ContextLongProvider(context);
    }

    public Long getTimestamp() {
        return ProbeUtils.getTimestamp(context);
    }

    @Override
    public Object invoke() throws Throwable {
        return getTimestamp();
    }

}
