/*
 * Abstract base that stores a Context for subclasses, plus a delegate, error count, priority and
 * progress that start at null or zero.
 */
package clear.sdk;

import android.content.Context;

public abstract class BaseTask {
    protected Context context;
    protected StoragePathFinder delegate = null;
    protected int errorCount = 0;
    public int priority = 0;
    protected int progress = 0;

    public BaseTask(Context c) {
        this.context = c;
    }
}
