package cn.zenbedex.android.device;

import cn.zenbedex.android.bugly.ContextHolder;

/**
 * The collection round that init starts; it releases init's wait latch.
 */
class InitTask implements Runnable {

    private final SettingsEntry entry;

    InitTask(SettingsEntry entry) {
        this.entry = entry;
    }

    @Override
    public void run() {
        SettingsEntry.runCollect(entry, ContextHolder.getContext(), entry.waitLatch);
    }
}
