package unnamed;

import com.xm.ark.adcore.core.AdWorker;

/**
 * Holds the splash ad loaded ahead of the launch screen; none is loaded ahead yet.
 */
public final class SplashAdHolder {
    private static AdWorker splashAd;

    private SplashAdHolder() {
    }

    public static AdWorker getSplashAd() {
        return splashAd;
    }
}
