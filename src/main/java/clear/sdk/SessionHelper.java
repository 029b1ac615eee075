package clear.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens the session's PathRecordStore and counts who holds it, by tag.
 */
public class SessionHelper {
    private static final Map<PathRecordStore, Integer> holders = new HashMap<>();

    public PathRecordStore open(Context context) {
        return new PathRecordStore(context);
    }

    public static synchronized void acquire(PathRecordStore store, String tag) {
        if (store != null) {
            Integer count = holders.get(store);
            holders.put(store, count == null ? 1 : count + 1);
        }
    }

    public static synchronized void release(PathRecordStore store, String tag) {
        if (store != null) {
            Integer count = holders.get(store);
            if (count == null || count <= 1) {
                holders.remove(store);
            } else {
                holders.put(store, count - 1);
            }
        }
    }
}
