package cn.zenbedex.android.device;

import java.util.concurrent.CountDownLatch;

/**
 * Waits until the probes have answered, then releases the fingerprint waiters (latch) and
 * awaitPayload (done).
 */
class AwaitRunnable implements Runnable {

    private final SettingsEntry entry;
    private final CountDownLatch latch;
    private final CountDownLatch done;

    AwaitRunnable(SettingsEntry entry, CountDownLatch latch, CountDownLatch done) {
        this.entry = entry;
        this.latch = latch;
        this.done = done;
    }

    @Override
    public void run() {
        try {
            while (entry.probeUtils != null && entry.probeUtils.getPayload() == null) {
                Thread.sleep(20);
            }
        } catch (InterruptedException ignored) {
        } finally {
            if (latch != null) {
                latch.countDown();
            }
            done.countDown();
        }
    }
}
