/*
 * Creates a ConfigStore from the given context at construction and keeps both; exposes neither.
 */
package clear.sdk;

import android.content.Context;

public class ContextHelperHolder {
    private Context context;
    private ConfigStore helper;

    public ContextHelperHolder(Context context) {
        this.context = context;
        this.helper = new ConfigStore(context);
    }
}
