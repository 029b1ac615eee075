/*
 * Stores the given context in a field that this class never reads.
 */
package clear.sdk;

import android.content.Context;

public class ContextOwner {
    private Context context;

    public ContextOwner(Context context) {
        this.context = context;
    }
}
