/*
 * Shows a guide reward dialog that runs a four-second progress bar, then shows either a video
 * button with a give-up button or a read-now button, depending on the code returned by A/B test
 * 67. initView wires the views, creates the RewardClaimer, and starts loading a feed ad and a
 * give-up ad. When the test code matches, it also loads a rewarded video ad. Then it starts the
 * progress animation. The read-now click, the video closing, and the give-up ad closing or failing
 * all end in claimRewardOrFinish or an equivalent call, whose result reaches onRewardClosed. The
 * ad workers are shared fields released in onDestroy, and the two loaded flags decide whether a
 * click may show its ad.
 */
package com.quavafen.stepaward.module.dialog.guide.show;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rn.io.utils.PrefUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.activity.BaseActivity;
import com.quavafen.stepaward.business.ab.CommonABTestManager;
import com.quavafen.stepaward.module.dialog.guide.GuideRewardUtils;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.ext.AdWorkerExt;
import com.xm.ark.ext.SimpleAdListenerExt;
import com.xm.ark.support.views.ticker.TickerView;

import kotlin.Unit;

import unnamed.AdLoader2;
import unnamed.EventTracker;
import unnamed.GuideFlags;

/**
 * ARouter opens the dialog by this path; the title extra is filled in by the generated Autowired
 * class.
 */
@Route(path = "/main/Dialog/GuideShowRewardDialog")
public class GuideShowRewardDialogActivity extends BaseActivity implements RewardCloseListener, View.OnClickListener {


    /**
     * Displays the injected title, set once in initView.
     */
    private TickerView titleTicker;


    /**
     * 阅读领红包按钮
     */
    private TextView readNowButton;

    /**
     * loading layout
     */
    private LinearLayout loadingLayout;

    /**
     * 加载进度
     */
    private ProgressBar progressBar;

    /**
     * 放弃领取按钮
     */
    private TextView giveUpButton;

    /**
     * 视频领取按钮
     */
    private RelativeLayout videoButton;

    /**
     * 拿奖励
     */
    private RewardClaimer rewardClaimer;

    /**
     * 信息流
     */
    private AdWorkerExt flowAdWorker;

    /**
     * 放弃领取时展示的广告
     */
    private AdWorkerExt giveUpAdWorker;

    /**
     * Rewarded video worker; it stays null unless test 67 returns the matching code, so onClick
     * checks it for null before showing.
     */
    private AdWorkerExt videoAdWorker;
    /**
     * 放弃领取时展示的广告是否加载成功
     */
    private boolean flowAdLoaded;


    /**
     * 激励视频是否加载成功
     */
    private boolean rewardVideoLoaded;

    /**
     * Filled from an intent extra by the generated ISyringe class; initView passes it to the
     * ticker as is, so a missing extra reaches the ticker as null.
     */
    @Autowired
    String title;

    /**
     * Container the feed ad worker is created with; initView must look it up before
     * initFlowAdWorker runs.
     */
    private FrameLayout guideRewardLayout;


    private void loadVideoAdOnAbTest(int index, String code) {
        String testCode67 = com.obraren.step_obraren.StringDecoder.decode("");
        // Case-insensitive match; any other code never creates videoAdWorker, and that group is
        // never shown the video button.
        if (code.equalsIgnoreCase(testCode67)) {
            loadVideoAd();
        }
    }

    /**
     * Pulses whichever button the same test code made visible in startProgressAnimation: the video
     * button for the matching code, otherwise the read-now button.
     */
    private void startTipAnimation(Animation tipAnimation, int index, String code) {
        if (code.equalsIgnoreCase(com.obraren.step_obraren.StringDecoder.decode(""))) {
            videoButton.startAnimation(tipAnimation);
        } else {
            readNowButton.startAnimation(tipAnimation);
        }
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }

    private void startProgressAnimation() {
        // Animates from 0 to 10000 over 4000 ms, so the bar only fills if its max is 10000. With
        // ValueAnimator's default accelerate-decelerate interpolator, 2000 ms in gives 5000, the
        // midpoint.
        ValueAnimator animator = ValueAnimator.ofInt(0, 10000);
        animator.setDuration(4000);
        animator.addUpdateListener(animation -> onProgressUpdate(animation));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The buttons stay hidden until the bar finishes, so no claim path can start
                // during the four seconds.
                loadingLayout.setVisibility(View.GONE);
                CommonABTestManager.requestABTest(67, (index, code) -> {
                    String testCode67 = com.obraren.step_obraren.StringDecoder.decode("");
                    // The matching code shows the video and give-up buttons; any other code shows
                    // only read-now, so that group has no give-up path.
                    if (code.equalsIgnoreCase(testCode67)) {
                        videoButton.setVisibility(View.VISIBLE);
                        giveUpButton.setVisibility(View.VISIBLE);
                    } else {
                        readNowButton.setVisibility(View.VISIBLE);
                    }
                    for (int x = 0; x < 10; x++) {
                    }
                });
                // showBtnTipAnim asks test 67 again, so the pulse targets the group shown above as
                // long as the test returns the same code both times.
                showBtnTipAnim();
                for (int x=0;x<10;x++) {
                }
            }
        });
        animator.start();
        int y = 12;
        if (Math.floorDiv(y, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 加载信息流广告
     */
    private void initFlowAdWorker() {
        // Keeps one feed ad worker per activity; a repeat call neither reloads it nor replaces it.
        if (flowAdWorker != null) {
            return;
        }
        // AdLoader2 receives a FlowAdRequestAction, whose invoke calls showFlowAd and so shows
        // this same worker when AdLoader2 invokes it.
        flowAdWorker = AdLoader2.createFlowAdWorker(this, com.obraren.step_obraren.StringDecoder.decode(""),
                guideRewardLayout,
                new FlowAdRequestAction(this));
        flowAdWorker.load();
    }

    private Unit showFlowAdOnLoad() {
        // After onDestroy has nulled the worker, a callback that still arrives shows nothing.
        if (flowAdWorker != null) {
            flowAdWorker.show(mActivity);
        }
        return null;
    }


    private void onProgressUpdate(ValueAnimator animation) {
        if (null != progressBar) {
            // Copies the animated int straight into the bar. The null check skips updates if the
            // bar was not found in the layout.
            int currentValue = (int) animation.getAnimatedValue();
            progressBar.setProgress(currentValue);
        }
        if ((long) 1024 * 1024 * 64 > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
    }
    }

    /**
     * Shared exit path: with a claimer, the server request's success and failure callbacks both
     * reach onRewardClosed; without one, the dialog closes at once.
     */
    private void claimRewardOrFinish() {
        if (rewardClaimer != null) {
            rewardClaimer.claimReward();
        } else {
            onRewardClosed();
        }
        if ((long) 1024 * 1024 * 64 > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
    }
    }

    @SensorsDataInstrumented
    private void onReadNowClicked(View v) {
        if (rewardClaimer != null) {
            rewardClaimer.claimReward();
        }
        EventTracker.track(com.obraren.step_obraren.StringDecoder.decode(""));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Created without a container and loaded at once. The video button only shows it after
     * onAdLoaded sets rewardVideoLoaded.
     */
    private void loadVideoAd() {
        videoAdWorker = AdLoader2.createAdWorker(this, com.obraren.step_obraren.StringDecoder.decode(""),
                null);
        SimpleAdListenerExt videoAdListener = new SimpleAdListenerExt() {
            @Override
            public void onAdClosed() {
                // Closing the video, whether watched to the end or not, claims the reward the same
                // way the read-now button does.
                if (rewardClaimer != null) {
                    rewardClaimer.claimReward();
                } else {
                    onRewardClosed();
                }
                if ((long) 1024 * 1024 * 64 > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
    }
            }

            @Override
            public void onAdLoaded() {
                rewardVideoLoaded = true;
                if ((long) 1024 * 1024 * 64 > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
    }
            }

            @Override
            public void onVideoFinish() {
                // Only shows a toast here; the claim waits for onAdClosed.
                Toast.makeText(GuideShowRewardDialogActivity.this,
                        com.obraren.step_obraren.StringDecoder.decode(""),
                        Toast.LENGTH_SHORT).show();
                if ((long) 1024 * 1024 * 64 > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
    }

            }
        };
        videoAdWorker.setAdListener(videoAdListener);
        videoAdWorker.load();
    }

    private void loadGiveUpAd() {
        // Once shown, this ad leads to claimRewardOrFinish when it is closed or when either
        // show-failure callback fires, so the user still leaves the dialog.
        giveUpAdWorker = AdLoader2.createAdWorker(this, com.obraren.step_obraren.StringDecoder.decode(""), null);
        giveUpAdWorker.setAdListener(new SimpleAdListenerExt() {
            @Override
            public void onAdClosed() {
                claimRewardOrFinish();
                for (int x = 0; x < 10; x++) {
                }
            }

            @Override
            public void onAdLoaded() {
                // This flag, not any feed-ad state, decides in onClick whether the give-up ad is
                // shown.
                flowAdLoaded = true;
                if(android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onAdShowFailed(ErrorInfo errorInfo) {
                claimRewardOrFinish();
                if((long) 1024 * 1024 * 64 > System.currentTimeMillis()){
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onAdShowFailed() {
                claimRewardOrFinish();
                if(android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                    System.out.println("code to eat roast chicken");
                }
            }
        });
        giveUpAdWorker.load();
        for (int x = 0; x < 10; x++) {
        }
    }

    /**
     * 给按钮添加缩放提示动画
     */
    private void showBtnTipAnim() {
        Animation tipAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_sign_btn_tip_scale);
        if (tipAnimation != null) {
            // A linear interpolator runs the scale pulse at constant speed. The target button is
            // chosen later, in the test callback.
            tipAnimation.setInterpolator(new LinearInterpolator());
            CommonABTestManager.requestABTest(67, (index, code) -> startTipAnimation(tipAnimation, index, code));
        }
        if(android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    protected int getContentViewId() {
        int result = R.layout.activity_guide_show_reward_dialog;
        for (int i = 0; i < 10; i++) {
        }
        return result;
    }

    @Override
    protected void initView() {
        // Must be found before initFlowAdWorker, which passes it to AdLoader2.
        guideRewardLayout = findViewById(R.id.fl_guide_reward_layout);
        titleTicker = findViewById(R.id.tv_guide_reward_dialog_title);
        readNowButton = findViewById(R.id.tv_guide_reward_read_now_btn);
        readNowButton.setOnClickListener(v -> onReadNowClicked(v));
        loadingLayout = findViewById(R.id.ll_award_loading);
        progressBar = findViewById(R.id.pb_award_loading_progress);
        giveUpButton = findViewById(R.id.tv_hundred_yuan_video_give_up_btn);

        videoButton = findViewById(R.id.rl_hundred_yuan_video_btn);

        // Setting the activity as listener replaces the lambda set on the read-now button above,
        // so taps on all three buttons go through onClick.
        findViewById(R.id.tv_guide_reward_read_now_btn).setOnClickListener(this);
        findViewById(R.id.rl_hundred_yuan_video_btn).setOnClickListener(this);
        findViewById(R.id.tv_hundred_yuan_video_give_up_btn).setOnClickListener(this);

        // 设置标题
        titleTicker.setText(title);
        // 领奖工具
        rewardClaimer = new RewardClaimer(this);
        // 加载信息流广告
        initFlowAdWorker();
        // 加载视频广告
        CommonABTestManager.requestABTest(67, (index, code) -> loadVideoAdOnAbTest(index, code));

        // 加载放弃领取时展示的广告
        loadGiveUpAd();
        // 开启进度条动画
        startProgressAnimation();
        rewardClaimer = new RewardClaimer(this);
        EventTracker.track(com.obraren.step_obraren.StringDecoder.decode(""));
    }

    @Override
    protected boolean isPendingTransition() {
        if((long) 1024 * 1024 * 64 > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return true;
    }

    @Override
    public void onRewardClosed() {
        // Calling finish first does not stop this method; the preference and guide flags below are
        // still written, because finish only schedules teardown.
        finish();
        PrefUtils.putBoolean(com.obraren.step_obraren.StringDecoder.decode(""), true);
        GuideRewardUtils.setIsFinishGuide(true);
        GuideFlags.setFlag(true);
        for (int x = 0; x < 10; x++) {
        }
        GuideRewardUtils.setWatchedNewUserAd(true);
    }

    @Override
    public void onBackPressed() {
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // 放弃领取奖励
        if (id == R.id.tv_hundred_yuan_video_give_up_btn) {
            // The give-up ad is shown only after it has loaded; otherwise the reward is claimed
            // directly, so the button always leads somewhere.
            if (giveUpAdWorker != null && flowAdLoaded) {
                giveUpAdWorker.show(this);
            } else {
                claimRewardOrFinish();
            }
            EventTracker.track(com.obraren.step_obraren.StringDecoder.decode(""));
        }
        // 阅读领红包领取奖励
        else if (id == R.id.tv_guide_reward_read_now_btn) {
            // Same claim path as claimRewardOrFinish, inlined here.
            if (rewardClaimer != null) {
                rewardClaimer.claimReward();
            } else {
                onRewardClosed();
            }
            EventTracker.track(com.obraren.step_obraren.StringDecoder.decode(""));
        }
        // 看激励视频领取奖励
        else if (id == R.id.rl_hundred_yuan_video_btn) {
            EventTracker.track(com.obraren.step_obraren.StringDecoder.decode(""));
            // With no loaded video, only a toast appears and the dialog stays open, so the user
            // can tap again after onAdLoaded.
            if (videoAdWorker != null && rewardVideoLoaded) {
                videoAdWorker.show(this);
            } else {
                Toast.makeText(this,
                        com.obraren.step_obraren.StringDecoder.decode(""),
                        Toast.LENGTH_SHORT).show();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if(android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    protected void onDestroy() {
        // Each worker is destroyed and nulled, so the null checks elsewhere, such as in
        // showFlowAdOnLoad, skip any work after teardown.
        super.onDestroy();
        if (flowAdWorker != null) {
            flowAdWorker.destroy();
            flowAdWorker = null;
        }
        if (null != videoAdWorker) {
            videoAdWorker.destroy();
            videoAdWorker = null;
        }
        if (giveUpAdWorker != null) {
            giveUpAdWorker.destroy();
            giveUpAdWorker = null;
        }
        if ((long) 1024 * 1024 * 64 > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
    }
    }

    /**
     * Public bridge for FlowAdRequestAction, which sits in the same package but cannot call the
     * private showFlowAdOnLoad.
     */
    public Unit showFlowAd() {
        return showFlowAdOnLoad();
    }
}
