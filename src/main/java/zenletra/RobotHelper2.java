package zenletra;

import android.content.Context;

/**
 * Keeps the last native-library error of each library in the stats preferences, where the host's
 * uploader reads them.
 */
public final class RobotHelper2 {
    private RobotHelper2() {
    }

    public static void report(String event, String key, String message) {
        Context context = AppEnv.getContext();
        if (context != null) {
            zenletra.sdk.StatsReporter.getPreferences(context).edit()
                    .putString(event + "_" + key, message).apply();
        }
    }
}
