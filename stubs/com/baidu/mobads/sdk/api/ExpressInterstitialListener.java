/*
 * Stand-in for the Baidu ad SDK's interstitial callbacks (com.baidu.mobads.sdk.api, not served).
 */
package com.baidu.mobads.sdk.api;

public interface ExpressInterstitialListener {
    void onNoAd(int code, String message);

    void onAdFailed(int code, String message);

    void onAdClick();

    void onAdClose();

    void onADLoaded();

    void onADExposed();

    void onADExposureFailed();

    void onAdCacheSuccess();

    void onAdCacheFailed();

    void onLpClosed();

    @Deprecated
    void onVideoDownloadFailed();

    @Deprecated
    void onVideoDownloadSuccess();
}
