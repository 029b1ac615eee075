package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * How the welfare tab counts steps: the step type (0 until the server names another), whether it
 * changed since the last sync, and whether counting is paused while the tab is away.
 */
public final class StepSettings {

    static final String PREFS = "step_settings";
    static final String KEY_TYPE = "step_type";
    static final String KEY_TYPE_CHANGED = "step_type_changed";
    static final String KEY_PAUSED = "step_paused";

    private StepSettings() {
    }

    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Sets the first step type the first time. */
    public static void init(Context context) {
        if (!prefs(context).contains(KEY_TYPE)) {
            setStepType(context, 0);
        }
    }

    public static int getStepType(Context context) {
        return prefs(context).getInt(KEY_TYPE, 0);
    }

    public static void setStepType(Context context, int type) {
        prefs(context).edit().putInt(KEY_TYPE, type).apply();
    }

    public static void setStepTypeChanged(Context context, boolean changed) {
        prefs(context).edit().putBoolean(KEY_TYPE_CHANGED, changed).apply();
    }

    public static void setPaused(Context context, boolean paused) {
        prefs(context).edit().putBoolean(KEY_PAUSED, paused).apply();
    }
}
