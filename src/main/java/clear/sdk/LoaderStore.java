package clear.sdk;

import android.content.Context;

import java.util.concurrent.locks.ReentrantLock;

/**
 * An SDK service part created by its holder (SdkConfig2.createService) with the holder's lock; the
 * tree calls nothing on it.
 */
public class LoaderStore {
    private final Context context;
    private final ReentrantLock lock;

    public LoaderStore(Context context, ReentrantLock lock) {
        this.context = context;
        this.lock = lock;
    }
}
