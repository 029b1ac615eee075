/*
 * Builds a ProcessCleaner from the given context at construction and keeps it in a private field.
 */
package clear.sdk;

import android.content.Context;

public class ProcessManagerHolder {
    private ProcessCleaner processCleaner;

    public ProcessManagerHolder(Context context) {
        processCleaner = new ProcessCleaner(context);
    }
}
