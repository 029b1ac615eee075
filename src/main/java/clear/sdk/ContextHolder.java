/*
 * Holds the Context passed at construction; nothing else is stored or exposed.
 */
package clear.sdk;

import android.content.Context;

public class ContextHolder {
    private Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
