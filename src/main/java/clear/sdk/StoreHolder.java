/*
 * Creates and keeps a LogStore for the given context at construction.
 */
package clear.sdk;

import android.content.Context;

public class StoreHolder {
    private LogStore store;

    public StoreHolder(Context context) {
        this.store = new LogStore(context);
    }
}
