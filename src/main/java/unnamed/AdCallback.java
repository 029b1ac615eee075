package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.quavafen.stepaward.module.lauch.LaunchState;

/**
 * The launch screen's ad hooks: the screen it is attached to, the ad load, and the answer to the
 * privacy agreement (new user or not). The ad SDK's own agreement page is not part of the app: the
 * agreement is recorded ({@link LaunchState}) and answered once the screen has been laid out.
 */
public abstract class AdCallback {
    public void attach(Activity activity) {
        loadAd();
        new Handler(Looper.getMainLooper()).post(() -> onAgreed(LaunchState.INSTANCE.agree()));
    }

    public abstract void onAgreed(boolean isNewUser);

    public abstract void loadAd();
}
