package zenletra;

import android.content.Context;
import android.content.SharedPreferences;

/** The clean module's preference files, by name. */
public final class PrefsHelper {
    private PrefsHelper() {
    }

    public static SharedPreferences getPrefs(Context context, String name) {
        return context == null ? null : context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
