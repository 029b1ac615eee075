package cn.shuzilm.core;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the entry class of the third-party device-ID SDK (cn.shuzilm), not served by any
 * registry: only the lock that the service connection opens once the service is bound.
 */
public class Main {

    public static final Gate mLock = new Gate();

    public static class Gate {
        private final CountDownLatch open = new CountDownLatch(1);

        public void unlock() {
            open.countDown();
        }

        public boolean await(long millis) throws InterruptedException {
            return open.await(millis, TimeUnit.MILLISECONDS);
        }
    }
}
