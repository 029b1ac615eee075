package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.provider.CalendarContract;

import java.util.HashSet;
import java.util.Set;

/**
 * The calendar reminders picked for removal (event ids), and their removal from the phone's
 * calendar. Without the calendar permission nothing is removed and the error callback is told.
 */
public final class CalendarDeleter {

    public interface Callback {
        void onResult(boolean ok);
    }

    private static final HashSet<Long> SELECTED = new HashSet<>();

    private CalendarDeleter() {
    }

    public static HashSet<Long> getSelectedSet() {
        return SELECTED;
    }

    /** Removes the events; onError(false) when the calendar refuses, onResult(whether all went). */
    public static void deleteCalendars(Set<Long> ids, Context context, Callback onError, Callback onResult) {
        int deleted = 0;
        try {
            for (Long id : ids) {
                deleted += context.getContentResolver().delete(
                        ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id), null, null);
            }
        } catch (SecurityException e) {
            onError.onResult(false);
            return;
        }
        ids.clear();
        onResult.onResult(deleted > 0);
    }
}
