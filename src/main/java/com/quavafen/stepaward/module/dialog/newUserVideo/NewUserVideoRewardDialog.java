package com.quavafen.stepaward.module.dialog.newUserVideo;

import android.app.Activity;
import android.app.Dialog;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.module.dialog.guide.GuideRewardUtils;
import com.quavafen.stepaward.module.dialog.guide.tip.GuideTipHelper;
import com.xm.ark.ext.AdWorkerExt;

import unnamed.AdLoader2;

/**
 * The new user's reward video: while it shows, it loads the video ad, plays it once loaded with
 * the guide tip over it, marks the new user's ad as watched when the reward is earned, and closes
 * when the ad fails or closes.
 */
public class NewUserVideoRewardDialog extends Dialog {

    static final String AD_POSITION = "new_user_video";

    private final Activity activity;
    private AdWorkerExt videoAd;

    public NewUserVideoRewardDialog(Activity activity) {
        super(activity, R.style.common_dialog_with_dim);
        this.activity = activity;
        setCancelable(false);
    }

    @Override
    public void show() {
        super.show();
        videoAd = AdLoader2.createAdWorker(activity, AD_POSITION, null,
                new NewUserVideoFirstCallback(this), new NewUserVideoStringCallback(this), null,
                new NewUserVideoSecondCallback(this), new NewUserVideoThirdCallback(this),
                new NewUserVideoFourthCallback(this), new NewUserVideoFifthCallback(this));
        videoAd.load();
    }

    /** The ad has loaded. */
    void onFirstCallback() {
        videoAd.show(activity);
    }

    /** The ad failed to load. */
    void onStringCallback(String msg) {
        dismiss();
    }

    /** The ad shows. */
    void onSecondCallback() {
        GuideTipHelper.show();
    }

    /** The ad has closed. */
    void onThirdCallback() {
        GuideTipHelper.hide();
        dismiss();
    }

    /** The video has played to its end. */
    void onFourthCallback() {
        GuideTipHelper.hide();
    }

    /** The reward has been earned. */
    void onFifthCallback() {
        GuideRewardUtils.setWatchedNewUserAd(true);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (videoAd != null) {
            videoAd.destroy();
            videoAd = null;
        }
    }
}
