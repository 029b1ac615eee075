package unnamed;

import android.app.Activity;

import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.common.ad.SceneAdRequest;

/**
 * Preloads the ad of a request for a screen.
 */
public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void loadAd(Activity activity, SceneAdRequest request) {
        new AdWorker(activity, request).load();
    }

    public void request(Activity activity, SceneAdRequest request) {
        loadAd(activity, request);
    }
}
