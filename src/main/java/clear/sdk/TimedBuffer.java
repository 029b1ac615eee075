/*
 * Holds a context, a class-name tag and a two-element timestamp array starting at zeros; nothing
 * in this class reads them.
 */
package clear.sdk;

import android.content.Context;

public class TimedBuffer {
    private static final String TAG = TimedBuffer.class.getSimpleName();
    private final Context context;

    private long[] timestamps = new long[] { 0, 0 };

    public TimedBuffer(Context context) {
        this.context = context;
    }
}
