/*
 * Adapts ProbeUtils.readSettings for the wrapped Context to the Probe interface. The constructor
 * is private, so create is the only way to build one.
 */
package cn.zenbedex.android.device.probe;

import android.content.Context;

import cn.zenbedex.android.device.probe.DeviceInvoker.Probe;

final class SettingsEntry implements Probe {
    private final Context context;

    private SettingsEntry(Context context) {
        this.context = context;
    }

    static SettingsEntry create(Context context) {
        return new SettingsEntry(context);
    }

    @Override
    public Object probe() {
        return ProbeUtils.readSettings(context);
    }
}
