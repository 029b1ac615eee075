/*
 * Creates and keeps a DataStore for the given context at construction.
 */
package clear.sdk;

import android.content.Context;

public class DataHolder {
    private final DataStore dataStore;

    public DataHolder(Context context) {
        this.dataStore = new DataStore(context);
    }
}
