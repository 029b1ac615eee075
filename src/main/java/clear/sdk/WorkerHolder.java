/*
 * Creates and keeps a CacheStore for the given context at construction.
 */
package clear.sdk;

import android.content.Context;

public class WorkerHolder {
    private CacheStore worker;

    public WorkerHolder(Context context) {
        this.worker = new CacheStore(context);
    }
}
