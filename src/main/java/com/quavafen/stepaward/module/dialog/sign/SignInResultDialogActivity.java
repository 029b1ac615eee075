/*
 * Shows the sign-in reward result dialog: the coin reward under a rotating light, the sign-in
 * calendar loaded by the presenter, a feed ad, and, when the multiplier is above 1, a button that
 * plays a rewarded video to multiply the reward. initView finds the views, registers on EventBus,
 * asks the presenter for sign-in data and starts the ads, and presenter results come back through
 * the ISignInView methods. The double button and the reward ad callbacks share three flags
 * (loaded, failed, loading shown), so a tap before the video is ready shows a spinner and the
 * video plays once it loads. Closing through the give-up or more button may first jump to another
 * module on the first sign-in, and onDestroy releases animations, ads and the EventBus
 * registration.
 */
package com.quavafen.stepaward.module.dialog.sign;

import android.animation.ValueAnimator;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.activity.BaseSimpleActivity;
import com.quavafen.stepaward.base.utils.ToastUtils2;
import com.quavafen.stepaward.business.event.SystemActionEvent;
import com.xm.ark.adcore.core.AdCoreHelper;
import com.xm.ark.ext.AdWorkerExt;
import com.xm.ark.ext.SimpleAdListenerExt;
import com.xm.ark.support.views.ticker.TickerView;
import com.obraren.step_obraren.StringDecoder;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.AdLoader2;
import unnamed.EventTracker;

/**
 *
 * @说明: 签到结果页面
 */
@Route(path = "/main/Dialog/SignInResultDialog")
public class SignInResultDialogActivity extends BaseSimpleActivity<SignInDialogPresenter> implements ISignInView {

    SignView signView;

    TickerView tvRewardCoin;
    TextView tvMultiple;
    TextView tvMoreBtn;
    FrameLayout mFlAdLayout;

    ImageView ivLight;
    RotateAnimation rotateAnimation;

    RelativeLayout mRlDoubleBtn;
    TextView mTvSignDoubleBtn;

    private AdWorkerExt mFlowAdWorker;//信息流广告
    private AdWorkerExt mNewInsertAdWorker;//插屏广告

    LottieAnimationView mLoadingView;
    RelativeLayout mLoadingLayout;
    private AdWorkerExt mDoubleAdWorker;//视频广告

    RelativeLayout mDoubleBtnContainer;

    /**
     * Entry source string, passed with every tracking event and to signView.setData.
     */
    @Autowired
    String enter;

    /**
     * Base coin reward shown on open; doubleSuccess shows multiple * rewardCoin.
     */
    @Autowired
    int rewardCoin;

    /**
     * Reward multiplier; only a value above 1 creates the reward ad and shows the double button.
     */
    @Autowired
    int multiple;

    /**
     * Selects how jumpUrl is opened: 2 goes through AdCoreHelper.openJump, any other value through
     * ARouter.
     */
    @Autowired
    int jumpType;

    @Autowired
    String jumpUrl;

    /**
     * 控制loading页的展示，若为true：视频广告加载成功后展示广告
     */
    private boolean mLoadingVisible;

    /**
     * 视频广告加载成功标志
     */
    private boolean mVideoLoaded;
    /**
     * 视频广告加载失败标志
     */
    private boolean mVideoLoadFailed;

    @Override
    protected void initView() {
        mFlAdLayout = findViewById(R.id.fl_sign_award_ad_layout);
        mRlDoubleBtn = findViewById(R.id.rl_sign_award_double_btn);
        signView = findViewById(R.id.sign_view);
        tvRewardCoin = findViewById(R.id.tv_reward_coin);
        tvMultiple = findViewById(R.id.tv_multiple);
        tvMoreBtn = findViewById(R.id.tv_more_btn);
        ivLight = findViewById(R.id.iv_light);
        mTvSignDoubleBtn = findViewById(R.id.tv_double_btn);
        mLoadingView = findViewById(R.id.view_loading);
        mLoadingLayout = findViewById(R.id.rl_loading);
        mDoubleBtnContainer = findViewById(R.id.rl_double_btn_container);

        // Click listeners read enter and the ad flags, so they are wired before any ad can load.
        initListeners();

        // Needed for the two @Subscribe handlers below; paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        mPresenter.loadSignInInfo();
        // Shows the base reward; with no extra this is 0.
        tvRewardCoin.setText(rewardCoin + "");
        playLightAnim();
        initFlowAdWorker();
        // With multiple at 0 or 1 no reward ad is created, mDoubleAdWorker stays null and the
        // double and more buttons keep their layout visibility.
        if (multiple > 1) {
            initDoubleAdWorker();
            showDoubleBtn(true);
        }
        EventTracker.track(StringDecoder.decode(""), enter);
    }

    private void initListeners() {
        // Giving up starts loading an interstitial before closing; it is shown through
        // showNewInsertAd once loaded.
        findViewById(R.id.tv_give_up).setOnClickListener(v -> {
            EventTracker.track(StringDecoder.decode(""), enter);
            initNewInsertAdWorker();
            close();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tvMoreBtn.setOnClickListener(v -> {
            close();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Three cases: a loaded video is shown at once, a failed load shows a toast, and a pending
        // load shows the spinner so onAdLoaded plays the video when it arrives.
        mTvSignDoubleBtn.setOnClickListener(v -> {
            if (mVideoLoaded) {
                if (mDoubleAdWorker != null) {
                    mDoubleAdWorker.show(mActivity);
                }
            } else if (mVideoLoadFailed) {
                ToastUtils2.showToast(getApplicationContext(), StringDecoder.decode(""));
            } else {
                showLoadingLayout();
            }
            EventTracker.track(StringDecoder.decode(""), enter);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Sets mLoadingVisible, the signal onAdLoaded checks to play the video without a second tap.
     */
    private void showLoadingLayout() {
        mLoadingLayout.setVisibility(View.VISIBLE);
        mLoadingVisible = true;
        playLoadingAnim();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private void playLoadingAnim() {
        // The Lottie animation loops forever until dismissLoadingLayout cancels it.
        mLoadingView.setVisibility(View.VISIBLE);
        mLoadingView.setAnimation(StringDecoder.decode(""));
        mLoadingView.setRepeatMode(ValueAnimator.RESTART);
        mLoadingView.setRepeatCount(ValueAnimator.INFINITE);
        mLoadingView.playAnimation();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    protected SignInDialogPresenter getPresenter() {
        SignInDialogPresenter presenter = new SignInDialogPresenter(this, this);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return presenter;
    }

    @Override
    protected int getContentViewId() {
        int layoutId = R.layout.activity_sign_in_result;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return layoutId;
    }

    @Subscribe
    public void onReceiveSystemActionEvent(SystemActionEvent event) {
        EventTracker.track(StringDecoder.decode(""), enter);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Subscribe
    public void onRedPacketEvent(RedPacketEvent event) {
        if (mPresenter != null) {
            mPresenter.loadSignInInfo();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Switches between the double-reward row with its multiplier label and pulse, and the plain
     * more button, so exactly one of the two is visible after each call.
     */
    private void showDoubleBtn(boolean showDouble) {
        if (showDouble) {
            mRlDoubleBtn.setVisibility(View.VISIBLE);
            // The label is a decoded prefix followed by the multiplier, for example the prefix
            // then 3 when multiple is 3.
            tvMultiple.setText(StringDecoder.decode("") + multiple);
            showBtnTipAnim();
            tvMoreBtn.setVisibility(View.GONE);
        } else {
            mTvSignDoubleBtn.clearAnimation();
            mRlDoubleBtn.setVisibility(View.GONE);
            tvMoreBtn.setVisibility(View.VISIBLE);
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 展示奖励翻倍文字动画
     */
    private void showBtnTipAnim() {
        // The linear interpolator is set after loading, overriding any interpolator from the
        // animation resource.
        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_sign_btn_tip_scale);
        if (anim != null) {
            anim.setInterpolator(new LinearInterpolator());
            mDoubleBtnContainer.startAnimation(anim);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private void initDoubleAdWorker() {
        // Reward video with no container view; its outcome drives the three flags read by the
        // double button.
        mDoubleAdWorker = AdLoader2.createRewardAd(this, StringDecoder.decode(""), null);
        mDoubleAdWorker.setAdListener(new SimpleAdListenerExt() {
            @Override
            public void onAdFailed(String s) {
                mVideoLoadFailed = true;
                String tips = StringDecoder.decode("");
                ToastUtils2.showToast(getApplicationContext(), tips);
                dismissLoadingLayout();
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onAdLoaded() {
                // The video auto-plays only if the user already tapped and is watching the
                // spinner; otherwise it waits for the next tap.
                mVideoLoaded = true;
                if (mLoadingVisible) {
                    mDoubleAdWorker.show(mActivity);
                    dismissLoadingLayout();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onRewardFinish() {
                // The button is hidden first so the reward cannot be claimed twice; the
                // presenter's answer comes back as doubleSuccess or doubleFail.
                showDoubleBtn(false);
                if (mPresenter != null) {
                    mPresenter.loadDoubleAwardInfo();
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        });
        mDoubleAdWorker.load();
    }

    private void dismissLoadingLayout() {
        // Clearing mLoadingVisible stops a later onAdLoaded from playing the video on its own.
        mLoadingLayout.setVisibility(View.GONE);
        mLoadingVisible = false;
        mLoadingView.cancelAnimation();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 播放灯旋转动画
     */
    private void playLightAnim() {
        // Full turn from 0 to 360 degrees around the view's center; with a 3000 ms duration that
        // is one turn every 3 seconds, repeated until onDestroy cancels it.
        rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(3000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        ivLight.startAnimation(rotateAnimation);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private void initFlowAdWorker() {
        // Guards against creating and loading a second feed ad worker.
        if (mFlowAdWorker != null) {
            return;
        }
        // showFlowAd is passed as the load callback and shows the ad into mFlAdLayout once ready.
        mFlowAdWorker = AdLoader2.createInfoAd(this, StringDecoder.decode(""), mFlAdLayout, this::showFlowAd);
        mFlowAdWorker.load();
    }

    private void initNewInsertAdWorker() {
        // A new interstitial worker is created on each call, replacing any earlier reference.
        mNewInsertAdWorker = AdLoader2.createInfoAd(this, StringDecoder.decode(""), null, this::showNewInsertAd);
        mNewInsertAdWorker.load();
    }

    /**
     * 信息流广告异步回调
     */
    private Unit showFlowAd() {
        // Returns null as the Unit result the Kotlin callback type needs; the null check covers a
        // worker that was never created.
        if (mFlowAdWorker != null) {
            mFlowAdWorker.show(mActivity);
        }
        return null;
    }

    /**
     * 插屏广告异步回调
     */
    private Unit showNewInsertAd() {
        if (mNewInsertAdWorker != null) {
            mNewInsertAdWorker.show(this);
        }
        return null;
    }

    /**
     * Public entry points that show the feed and interstitial ads from outside the activity.
     */
    public Unit onFirstAction() {
        return showFlowAd();
    }

    public Unit onSecondAction() {
        return showNewInsertAd();
    }

    @Override
    public void showError() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void showEmpty() {
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    public void signInData(SignInBean data) {
        // A null result is ignored and the calendar keeps its current state.
        if (data != null) {
            signView.setData(data, enter);
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void signInDataFail() {
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    public void finishLoadMore() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void finishRefresh() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void setCloseIcon(boolean isShowFinalCloseIcon) {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void doubleSuccess() {
        // With rewardCoin 50 and multiple 3 the ticker shows 150.
        tvRewardCoin.setText((multiple * rewardCoin) + "");
        showDoubleBtn(false);
        tvMoreBtn.setVisibility(View.VISIBLE);
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    public void doubleFail() {
        // Restores the double button for a retry; mVideoLoaded stays true, so the next tap shows
        // the same reward worker again.
        showDoubleBtn(true);
        ToastUtils2.showToast(getApplicationContext(), StringDecoder.decode(""));
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onDestroy() {
        // Animation, feed and reward ad workers are released and the EventBus registration ends,
        // matching initView.
        super.onDestroy();
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }
        if (mFlowAdWorker != null) {
            mFlowAdWorker.destroy();
        }
        if (mDoubleAdWorker != null) {
            mDoubleAdWorker.destroy();
        }
        EventBus.getDefault().unregister(this);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back only records an event and the dialog stays open.
        EventTracker.track(StringDecoder.decode(""), enter);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected boolean isPendingTransition() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return true;
    }

    private void close() {
        // The jump runs before finish so the next screen starts while this activity still exists.
        doSomethingBeforeClose();
        finish();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 在关闭窗口之前跳转
     */
    private void doSomethingBeforeClose() {
        // A one-argument presenter is built just to read and set the first-sign-in flag.
        SignInDialogPresenter presenter = new SignInDialogPresenter(this);
        // Both a first sign-in and a non-empty jumpUrl are needed; the flag is set before jumping
        // so later closes skip the jump.
        if (presenter.isFirstSignIn() && !TextUtils.isEmpty(jumpUrl)) {
            presenter.setFirstSignIn();
            jumpOtherModule();
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * 跳转其他模块，首次签到领奖后关闭弹窗时跳转
     */
    private void jumpOtherModule() {
        // jumpType 2 opens the URL through AdCoreHelper; any other value parses it as an ARouter
        // route.
        if (!TextUtils.isEmpty(jumpUrl)) {
            if (jumpType == 2) {
                AdCoreHelper.openJump(this, jumpUrl);
            } else {
                ARouter.getInstance().build(Uri.parse(jumpUrl)).navigation();
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
