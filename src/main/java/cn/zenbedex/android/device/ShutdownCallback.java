package cn.zenbedex.android.device;

import cn.zenbedex.android.device.receiver.Probe;

/**
 * Submits the waiting payload once the network comes back.
 */
class ShutdownCallback implements Probe.Listener {

    private final SettingsEntry entry;

    ShutdownCallback(SettingsEntry entry) {
        this.entry = entry;
    }

    @Override
    public void onStateChanged() {
    }

    @Override
    public void onEnabled() {
        if (entry.probeUtils != null) {
            new Thread(new PayloadRunnable(entry, entry.probeUtils.getPayload())).start();
        }
    }

    @Override
    public void onDisabled() {
    }
}
