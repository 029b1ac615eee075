/*
 * Stand-in for the ad service's listener (com.xm.ark ad SDK, not available): the callbacks
 * that an ad load and show report to the app.
 */
package com.xm.ark.adcore.core;

import com.xm.ark.adcore.core.bean.ErrorInfo;

public interface IAdListener {
    void onAdLoaded();

    void onAdFailed(String msg);

    void onAdClicked();

    void onAdShowed();

    void onAdShowFailed();

    void onAdShowFailed(ErrorInfo errorInfo);

    void onAdClosed();

    void onRewardFinish();

    void onVideoFinish();

    void onSkippedVideo();
}
