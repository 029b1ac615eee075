/*
 * Runs a routed guide dialog activity that loads a rewarded video ad, an embedded frame ad and,
 * after the video, an interstitial. initView reads the injected title and close flag, starts the
 * ads, loads the user's coins and hands three callbacks to LaunchGate.runWithRetry; these show a
 * countdown, update its text and navigate when it ends. Navigation goes through navigateToNext,
 * which the bottom button or the countdown end schedules on the UI thread. Without a loaded video
 * it warns once and then routes on; with one it routes with the title, coins and tip flag, then
 * plays the video. Closing the video routes on again and finishes the activity.
 */
package com.quavafen.stepaward.module.dialog.guide.start;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.activity.BaseActivity;
import com.quavafen.stepaward.base.utils.ToastUtils2;
import com.quavafen.stepaward.business.ab.LaunchGate;
import com.quavafen.stepaward.business.net.bean.account.UserInfo;
import com.quavafen.stepaward.module.dialog.guide.GuideRewardUtils;
import com.quavafen.stepaward.module.dialog.guide.tip.GuideTipHelper;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.adcore.core.AdCoreHelper;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.ext.AdWorkerExt;
import com.xm.ark.ext.SimpleAdListenerExt;
import com.obraren.step_obraren.StringDecoder;
import com.obraren.tool.utils.FeatureFlags;

import kotlin.Unit;

import unnamed.AdLoader2;
import unnamed.AdReporter;
import unnamed.EventTracker;
import unnamed.NavFlags;

/**
 * Registered with ARouter under this path; the generated Autowired class fills showClose and
 * extraTitle.
 */
@Route(path = "/main/Dialog/GuideRewardStartDialog")
public class GuideRewardStartDialog extends BaseActivity implements UserInfoCallback {
    private TextView rmbNumText;
    private ImageView closeButton;
    private LinearLayout bottomButton;
    private GuideUserInfoLoader presenter;
    private LinearLayout rewardLayout;
    private FrameLayout adLayoutWrapper;
    private TextView countdownText;
    /**
     * Coin balance from the last non-null UserInfo, sent as an int extra by navigateToNext; it
     * stays 0 if none has arrived.
     */
    private int coin;
    /**
     * Set once the reward tip is shown, and passed as a boolean extra when navigating with a
     * loaded video.
     */
    private boolean rewardBgShown;
    /**
     * Set by the first navigateToNext call made without a loaded video, so the next such call
     * routes on instead of warning again.
     */
    private boolean exitWarned;
    private AdWorkerExt interstitialAd;
    private AdWorkerExt videoAd;
    private AdWorkerExt contentAd;
    /**
     * Becomes true when the video ad reports loaded, and selects which branch navigateToNext
     * takes.
     */
    private boolean rewardReceived;
    /**
     * Set at the start of every navigateToNext call; after that, neither the countdown end nor
     * onResume schedules navigation, but the bottom button still can.
     */
    private boolean navigationDone;
    /**
     * Records a countdown end that happened while the activity was not resumed, so that onResume
     * navigates instead.
     */
    private boolean resumeJumpPending;
    @Autowired
    boolean showClose;
    @Autowired
    String extraTitle;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_guide_user_reward_dialog;
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onBottomButtonClick(View view) {
        EventTracker.track(StringDecoder.decode(""));
        scheduleNavigation();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void initView() {
        rmbNumText = findViewById(R.id.rmb_num);
        rewardLayout = findViewById(R.id.ll_guide_user_reward);
        adLayoutWrapper = findViewById(R.id.fl_sign_award_ad_layout_wrapper);
        countdownText = findViewById(R.id.tv_countdown);

        closeButton = findViewById(R.id.close_bt);
        closeButton.setOnClickListener(this::onCloseClick);
        bottomButton = findViewById(R.id.bottom_btn);
        bottomButton.setOnClickListener(this::onBottomButtonClick);

        // Clears the guide-finished flag each time the view is built.
        GuideRewardUtils.setIsFinishGuide(false);

        rmbNumText.setText(extraTitle);

        // Loads the video first; its onAdLoaded sets rewardReceived, which navigateToNext checks
        // later.
        loadVideoAd();

        loadContentAd();

        // The loader reports back through onUserInfo, because this activity is its
        // UserInfoCallback.
        presenter = new GuideUserInfoLoader(this, this);
        presenter.loadUserInfo();

        EventTracker.track(StringDecoder.decode(""));

        closeButton.setVisibility(showClose ? View.VISIBLE : View.GONE);
        bindTipCallbacks();
    }

    private void bindTipCallbacks() {
        // Passes the tip, tick and end callbacks together with the lifecycle scope, which is
        // cancelled when the activity is destroyed.
        LaunchGate.runWithRetry(
                new RewardTipCallback(this),
                new CountdownTickCallback(this),
                new CountdownEndCallback(this),
                LifecycleOwnerKt.getLifecycleScope(this)
        );
    }

    /**
     * Public entry points for the callback classes; each one delegates to a private method and
     * returns null.
     */
    public Unit onShowContentAd() {
        showContentAd();
        return null;
    }

    public Unit onRewardTipShow() {
        showRewardTip();
        return null;
    }

    public Unit onCountdownTick(Integer integer) {
        updateCountdown(integer);
        return null;
    }

    public Unit onCountdownEnd() {
        onCountdownFinished();
        return null;
    }

    private Unit showRewardTip() {
        rewardBgShown = true;
        bottomButton.setBackgroundResource(R.mipmap.guide_user_reward_dialog_bg3);
        if (countdownText.getVisibility() != View.VISIBLE) {
            countdownText.setVisibility(View.VISIBLE);
        }
        return null;
    }

    private Unit updateCountdown(Integer seconds) {
        // A tick of 0 leaves the previous text in place; for a tick of 5, the countdown tip string
        // is formatted with 5.
        if (seconds != 0) {
            countdownText.setText(String.format(getString(R.string.guide_dialog_countdown_tip), seconds));
        }
        return null;
    }

    private Unit onCountdownFinished() {
        if (countdownText.getVisibility() != View.GONE) {
            countdownText.setVisibility(View.GONE);
        }
        // Navigates only while resumed; otherwise resumeJumpPending defers navigation until
        // onResume, for example when the countdown reaches zero while the app is in the
        // background.
        if (!navigationDone) {
            EventTracker.track(StringDecoder.decode(""));
            if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                scheduleNavigation();
            } else {
                resumeJumpPending = true;
            }
        }
        return null;
    }

    private void scheduleNavigation() {
        // Posts navigateToNext to the UI thread, so callers on any thread get navigation on the UI
        // thread.
        ThreadUtils.runInUIThread(this::navigateToNext);
    }

    /**
     * Loads an interstitial after the video is skipped or finished, and shows it as soon as it
     * loads unless the activity is finishing or destroyed.
     */
    private void loadRewardAd() {
        interstitialAd = AdLoader2.createAd(this, StringDecoder.decode(""));
        interstitialAd.setAdListener(new SimpleAdListenerExt() {
            @Override
            public void onAdLoaded() {
                if (!isDestroyed() && !isFinishing()) {
                    // 广告创建完成调用该方法展示广告
                    if (null != interstitialAd) {
                        interstitialAd.show(GuideRewardStartDialog.this);
                    }
                }
            }

            @Override
            public void onAdFailed(String errorInfo) {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdShowed() {
                if (FeatureFlags.isEnabled()){
                    ToastUtils2.show(GuideRewardStartDialog.this, StringDecoder.decode(""));
                }
            }

            @Override
            public void onAdShowFailed(ErrorInfo errorInfo) {
                // 广告展示失败的回调
            }
        });
        interstitialAd.load();
    }

    private void loadContentAd() {
        FrameLayout adLayout = findViewById(R.id.ad_content_layout);

        // The frame ad renders into ad_content_layout; when ContentAdCallback is invoked, it runs
        // showContentAd, which makes the wrapper visible and shows the ad.
        contentAd = AdLoader2.createFrameAd(this, StringDecoder.decode(""), adLayout, new ContentAdCallback(this));
        contentAd.load();
    }

    private Unit showContentAd() {
        // This is skipped after onDestroy, because onDestroy sets contentAd to null.
        if (null != contentAd) {
            adLayoutWrapper.setVisibility(View.VISIBLE);
            contentAd.show(mActivity);
        }
        return null;
    }

    private void loadVideoAd() {
        videoAd = AdLoader2.createAd(this, StringDecoder.decode(""));
        videoAd.setAdListener(new SimpleAdListenerExt() {
            // Both skipping and finishing the video lead to loadRewardAd, so the interstitial
            // follows the video either way.
            @Override
            public void onSkippedVideo() {
                loadRewardAd();
            }

            @Override
            public void onVideoFinish() {
                loadRewardAd();

            }

            @Override
            public void onAdLoaded() {
                if (null != videoAd) {
                    // Marks the video as loaded, which lets navigateToNext take the video branch,
                    // and reports the ad's eCPM as a string.
                    rewardReceived = true;

                    AdCoreHelper.reportPrice(7, String.valueOf(videoAd.getAdInfo().getEcpm()));
                }
            }

            @Override
            public void onAdClosed() {
                // 激励视频关闭后回调该方法
                AdReporter.getInstance().reportAdClosed();
                GuideTipHelper.dismiss();

                // This path ends the activity after a played video: it routes on with the title,
                // marks NavFlags completed and finishes.
                runOnUiThread(() -> {
                    // 视频结束,跳转应用
                    ARouter.getInstance().build(StringDecoder.decode(""))
                            .withString(StringDecoder.decode(""), extraTitle)
                            .navigation();
                    NavFlags.setCompleted(true);
                    finish();
                });
            }

            @Override
            public void onAdShowed() {
                AdReporter.getInstance().reportAdShow(StringDecoder.decode(""), -1);
                GuideTipHelper.markShown();
            }
        });
        videoAd.load();
    }

    @Override
    protected boolean isPendingTransition() {
        return true;
    }

    @Override
    public void onUserInfo(UserInfo userInfo) {
        // A null result keeps the previous coin value.
        if (userInfo == null) {
            return;
        }
        coin = userInfo.getCoin();
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so Back only records an event and leaves the dialog open.
        EventTracker.track(StringDecoder.decode(""));
    }

    @Override
    protected void onDestroy() {
        // Each ad is destroyed and set to null, so later callbacks see null and skip showing it.
        super.onDestroy();
        if (null != contentAd) {
            contentAd.destroy();
            contentAd = null;
        }

        if (null != videoAd) {
            videoAd.destroy();
            videoAd = null;
        }

        if (null != interstitialAd) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only for a countdown end that arrived while the activity was not resumed, and only
        // if navigateToNext has not run yet.
        if (resumeJumpPending && !navigationDone) {
            scheduleNavigation();
        }
    }

    private void navigateToNext() {
        navigationDone = true;
        // Without a loaded video, the first call only shows a toast and sets exitWarned; a later
        // call, from the bottom button, routes with just the title and finishes.
        if (!rewardReceived) {
            if (exitWarned) {
                ARouter.getInstance().build(StringDecoder.decode(""))
                        .withString(StringDecoder.decode(""), extraTitle)
                        .navigation();
                finish();
            } else {
                exitWarned = true;
                Toast.makeText(getApplicationContext(), StringDecoder.decode(""),
                        Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // With a loaded video the activity stays open: on arrival its reward layout is hidden, the
        // video is shown 2000 ms later, and the video's onAdClosed finishes the activity.
        ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), extraTitle)
                .withInt(StringDecoder.decode(""), coin)
                .withBoolean(StringDecoder.decode(""), rewardBgShown)
                .navigation(GuideRewardStartDialog.this, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        runOnUiThread(() -> showDialogDelayed());
                    }

                    private void showDialogDelayed() {
                        if (rewardLayout != null) {
                            // 隐藏自身UI，稍后展示视频广告
                            rewardLayout.setVisibility(View.INVISIBLE);
                        }
                        ThreadUtils.runInUIThreadDelayed(() -> showNavigatedDialog(), 2000);
                    }

                    private void showNavigatedDialog() {
                        // videoAd is null if the activity was destroyed during the 2000 ms delay.
                        if (videoAd != null) {
                            videoAd.show(mActivity);
                        }
                    }
                });
    }
}
