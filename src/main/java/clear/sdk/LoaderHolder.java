/*
 * Builds a LoaderStore from the context and this holder's own ReentrantLock. The field initializer
 * runs before the constructor body, so the lock passed in is never null.
 */
package clear.sdk;

import android.content.Context;

import java.util.concurrent.locks.ReentrantLock;

public class LoaderHolder {
    private final LoaderStore loader;
    private ReentrantLock lock = new ReentrantLock();

    public LoaderHolder(Context context) {
        this.loader = new LoaderStore(context, lock);
    }
}
