package unnamed;

import android.app.Activity;

/**
 * The launch screen's ad hooks: the screen it is attached to, the ad load, and the answer to the
 * privacy agreement (new user or not).
 */
public abstract class AdCallback {
    public void attach(Activity activity) {
        loadAd();
    }

    public abstract void onAgreed(boolean isNewUser);

    public abstract void loadAd();
}
