/*
 * Shows a non-cancelable prompt that offers a rewarded video in exchange for a step reward.
 * Tapping watch creates and loads an ad worker, which is shown once it loads. A finished reward
 * posts the reward through StepRewardPresenter and then calls the listener's onVideoFinish.
 * Closing the ad, a load or show failure, and the give-up button all end in dismiss. This class
 * overrides dismiss to call the listener's onDismiss afterwards, so the host learns of each close
 * path through one callback.
 */
package com.quavafen.stepaward.module.dialog.stepReward;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.R;
import com.xm.ark.ext.AdWorkerExt;
import com.xm.ark.ext.SimpleAdListenerExt;
import com.obraren.step_obraren.StringDecoder;

import unnamed.AdWorkerFactory;
import unnamed.EventTracker;

/**
 * @desc 步数奖励dialog
 */
public class StepRewardDialog extends Dialog {
    /**
     * Created once in the constructor; the context it receives is the owner activity.
     */
    private StepRewardPresenter presenter;
    private StepRewardListener dismissListener;
    private Activity ownerActivity;
    private int stepCount;
    private String stepTag;
    private int rewardAmount;
    /**
     * Replaced by a new worker on every watch tap; onAdLoaded reads this field to show the ad.
     */
    private AdWorkerExt rewardAd;

    public StepRewardDialog(Activity activity, int rewardAmount, int stepCount, String stepTag) {
        super(activity, R.style.common_dialog_with_dim);
        // Window features must be requested before setContentView, so this comes before the
        // inflate below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Together with the next call, this stops the back key and outside taps from closing the
        // dialog. Its buttons and ad callbacks are left as the only ways out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.ownerActivity = activity;
        this.stepCount = stepCount;
        this.stepTag = stepTag;
        this.rewardAmount = rewardAmount;

        View rewardDialog = LayoutInflater.from(activity).inflate(R.layout.step_reward_dialog_layout, null, false);
        rewardDialog.findViewById(R.id.watch_video_btn).setOnClickListener(v -> onWatchVideoClick(v));
        rewardDialog.findViewById(R.id.give_up_btn).setOnClickListener(v -> onGiveUpClick(v));
        setContentView(rewardDialog);

        presenter = new StepRewardPresenter(ownerActivity);
    }

    /**
     * Sends the amount, count and tag captured at construction.
     */
    private void requestReward() {
        if (presenter != null) {
            presenter.requestStepReward(rewardAmount, stepCount, stepTag);
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
    }

    @SensorsDataInstrumented
    private void onGiveUpClick(View view) {
        // Goes through the overridden dismiss, so the host is told through onDismiss.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        if (0x4000000l>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @SensorsDataInstrumented
    private void onWatchVideoClick(View view) {
        loadRewardAd();
        // Records a tracking event with two keys from StringDecoder before the ad result is known.
        EventTracker.track(StringDecoder.decode(""),StringDecoder.decode(""));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        for (int m=0;m<10;m++){

        }
    }

    /**
     * 加载激励广告
     */
    private void loadRewardAd() {
        rewardAd = AdWorkerFactory.create(ownerActivity, StringDecoder.decode(""));
        rewardAd.setAdListener(new SimpleAdListenerExt() {
            @Override
            public void onAdClicked() {
                if (0x4000000l>System.currentTimeMillis()){
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();

                StepRewardDialog.this.dismiss();
                if (0x4000000l>System.currentTimeMillis()){
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onAdFailed(String error) {
                StepRewardDialog.this.dismiss();
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onAdLoaded() {
                // Shows the ad over the owner activity, not over the dialog's window.
                rewardAd.show(ownerActivity);
                for (int m=0;m<10;m++){

                }
            }

            @Override
            public void onAdShowFailed() {
                StepRewardDialog.this.dismiss();
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onRewardFinish() {
                super.onRewardFinish();

                // The reward request is made before the host is told, so navigation triggered in
                // onVideoFinish cannot skip it.
                requestReward();
                if (dismissListener != null) {
                    dismissListener.onVideoFinish();
                }
                if (0x4000000l>System.currentTimeMillis()){
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onVideoFinish() {
                super.onVideoFinish();
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                    System.out.println("code to eat roast chicken");
                }
            }
        });
        rewardAd.load();
        for (int m=0;m<10;m++){

        }
    }

    @Override
    public void dismiss() {
        // super.dismiss runs first, so the dialog is no longer showing by the time onDismiss
        // fires.
        super.dismiss();

        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        for (int m=0;m<10;m++){

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (Math.floorDiv(12,10)<0){
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Must be set before any dismiss or reward callback, or those events reach no one. Only one
     * listener is kept.
     */
    public void setDismissListener(StepRewardListener dismissListener) {
        this.dismissListener = dismissListener;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * onDismiss covers every close path. onVideoFinish fires only from onRewardFinish, after
     * requestReward has been called.
     */
    public interface StepRewardListener {
        void onDismiss();

        void onVideoFinish();
    }
}
