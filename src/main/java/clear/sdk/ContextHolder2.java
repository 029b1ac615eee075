/*
 * Stores the given context in a final field that this class never reads.
 */
package clear.sdk;

import android.content.Context;

public class ContextHolder2 {
    private final Context context;

    public ContextHolder2(Context context) {
        this.context = context;
    }
}
