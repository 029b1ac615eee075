/*
 * Creates and keeps a TaskStore for the given context at construction.
 */
package clear.sdk;

import android.content.Context;

public class DelegateHolder {
    private final TaskStore delegate;

    public DelegateHolder(Context context) {
        this.delegate = new TaskStore(context);
    }
}
