/*
 * Creates and keeps a ManagerStore for the given context at construction.
 */
package clear.sdk;

import android.content.Context;

public class ManagerHolder {
    private final ManagerStore manager;

    public ManagerHolder(Context context) {
        this.manager = new ManagerStore(context);
    }
}
