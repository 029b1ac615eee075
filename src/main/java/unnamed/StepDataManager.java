package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import com.obbevan.stepcounter.StepCounterHelper;

/**
 * Keeps the step count of the welfare tab going: {@link #sync()} (re)starts the step counter
 * ({@link StepCounterHelper}), which posts the steps to the pages, unless counting is paused
 * ({@link StepSettings}); a changed step type counts as synced afterwards.
 */
public final class StepDataManager {

    @SuppressLint("StaticFieldLeak")
    private static StepDataManager instance;

    private final Context context;

    private StepDataManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized StepDataManager getInstance(Context context) {
        if (instance == null) {
            instance = new StepDataManager(context);
        }
        return instance;
    }

    public void sync() {
        if (StepSettings.prefs(context).getBoolean(StepSettings.KEY_PAUSED, false)) {
            return;
        }
        StepCounterHelper.startStepCount(context, null);
        StepSettings.setStepTypeChanged(context, false);
    }
}
