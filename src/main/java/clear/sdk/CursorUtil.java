package clear.sdk;

import android.database.Cursor;

/**
 * Cursor helpers, and the question a long file operation asks to know whether to stop.
 */
public class CursorUtil {

    public interface Canceller {
        boolean isCancelled();
    }

    public static void closeCursor(Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Exception ignored) {
            }
        }
    }
}
