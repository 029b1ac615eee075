package unnamed;

import android.app.Activity;

import com.xm.ark.ext.AdWorkerExt;

/**
 * Creates the ad worker of an ad position for a screen.
 */
public final class AdWorkerFactory {
    private AdWorkerFactory() {
    }

    public static AdWorkerExt create(Activity activity, String adPositionId) {
        return AdLoader2.createAdWorker(activity, adPositionId);
    }
}
