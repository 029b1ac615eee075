package cn.zenbedex.android.device;

/**
 * Submits one payload; a failed submit is recorded by handlePayload's caller chain only.
 */
class PayloadRunnable implements Runnable {

    private final SettingsEntry entry;
    private final byte[] payload;

    PayloadRunnable(SettingsEntry entry, byte[] payload) {
        this.entry = entry;
        this.payload = payload;
    }

    @Override
    public void run() {
        try {
            SettingsEntry.runHandlePayload(entry, payload);
        } catch (Exception e) {
            Logger.error(String.valueOf(e));
        }
    }
}
