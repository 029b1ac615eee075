package clear.sdk;

import android.content.Context;

/**
 * An SDK service part created by its holder (SdkConfig2.createService); the tree calls nothing on it.
 */
public class TaskStore {
    private final Context context;

    public TaskStore(Context context) {
        this.context = context;
    }
}
