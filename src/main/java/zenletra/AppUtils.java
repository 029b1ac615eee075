package zenletra;

import android.content.Context;
import android.util.TypedValue;

/**
 * The lite-mode flag the app start sets, and theme attribute lookups.
 */
public final class AppUtils {
    public static volatile boolean liteMode;

    private AppUtils() {
    }

    public static void setMode(boolean lite, Context context) {
        liteMode = lite;
    }

    /** The resource a theme attribute points at, or 0 when the theme does not set it. */
    public static int resolveResId(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)) {
            return value.resourceId;
        }
        return 0;
    }
}
