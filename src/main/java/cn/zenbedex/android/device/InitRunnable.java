package cn.zenbedex.android.device;

import cn.zenbedex.android.bugly.ContextHolder;

/**
 * A later collection round, started when a token is read and the status asks for a new submit.
 */
class InitRunnable implements Runnable {

    private final SettingsEntry entry;

    InitRunnable(SettingsEntry entry) {
        this.entry = entry;
    }

    @Override
    public void run() {
        SettingsEntry.runCollect(entry, ContextHolder.getContext(), null);
    }
}
