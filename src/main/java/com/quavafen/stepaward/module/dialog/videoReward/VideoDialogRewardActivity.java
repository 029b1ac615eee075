/*
 * Shows a full-screen reward dialog opened through an ARouter route: a coin flies down onto an
 * anchor, the dialog pulses, then a light spins and the claim button throbs. Startup preloads an
 * ad, loads a banner and an interstitial, and reports any payload. Tapping the claim button shows
 * the interstitial only after onRewardReady has flagged it ready, and requestReward passes the
 * autowired amounts to VideoRewardPresenter. Banner display waits on animationFinished, and
 * adPending carries an early banner-ready signal until the pulse ends.
 */
package com.quavafen.stepaward.module.dialog.videoReward;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.activity.BaseSimpleActivity;
import com.quavafen.stepaward.base.utils.DensityUtils;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.adcore.utils.graphics.StatusBarUtils;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.ext.AdWorkerExt;
import com.obraren.step_obraren.StringDecoder;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdLoader2;
import unnamed.AdManager;
import unnamed.BasePresenter;
import unnamed.EventTracker;
import unnamed.LoginStorage;

@Route(path = "/main/Dialog/VideoDialogPage")
public class VideoDialogRewardActivity extends BaseSimpleActivity implements RewardDialogView {

    TextView awardCoinText;
    ImageView closeButton;
    FrameLayout adContainer;
    LinearLayout rewardButton;
    RelativeLayout rootContainer;
    TextView myCoinsText;
    ImageView lightImage;
    ImageView anchorView;
    /**
     * Animation objects are kept in fields so onDestroy can cancel them.
     */
    Animation rotateAnimation;
    ScaleAnimation rewardButtonAnimation;
    ValueAnimator flyAnimator;

    @Autowired
    boolean autoShowAd;

    /**
     * rewardCoins, rewardAmount and sceneId are only forwarded to the presenter in requestReward,
     * while awardCoin is shown in the header text.
     */
    @Autowired
    int rewardAmount;
    @Autowired
    int awardCoin;

    /**
     * Set on the pulse animation's last frame; until then, showBannerAd only records adPending
     * instead of showing the banner.
     */
    private boolean animationFinished = false;
    /**
     * Remembers that the banner became ready before animationFinished, so the pulse end handler
     * shows it then.
     */
    private boolean adPending = false;

    @Autowired
    int rewardCoins;

    @Autowired
    int sceneId;

    @Autowired
    String payload;

    /**
     * Raised by onRewardReady; while it is false, the claim button shows a toast instead of the
     * interstitial.
     */
    private boolean adReady;
    /**
     * Cleared only at the end of the pulse, so a resume that comes before the sequence has
     * finished once starts another coin flight.
     */
    boolean firstResume = true;

    /**
     * Both workers are created in initView and destroyed and nulled in onDestroy.
     */
    private AdWorkerExt bannerAdWorker;
    private AdWorkerExt interstitialAdWorker;
    ValueAnimator pulseAnimator;


    @Override
    protected int getContentViewId() {
        int layoutId = R.layout.activity_video_dialog;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return layoutId;
    }
    @Override
    protected boolean isPendingTransition() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return false;
    }

    /**
     * Does not call super, so the back key leaves the dialog open; it closes only through the
     * close button or close().
     */
    @Override
    public void onBackPressed() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * requestReward casts mPresenter to VideoRewardPresenter, so the presenter the base class
     * keeps must be that type.
     */
    @Override
    protected BasePresenter getPresenter() {
        VideoRewardPresenter presenter = createPresenter();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 预加载广告
        AdManager.getInstance().loadAd(this, new SceneAdRequest(StringDecoder.decode("")));
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }



    @Override
    protected void initView() {
        awardCoinText = findViewById(R.id.tv_award_coin);
        closeButton = findViewById(R.id.iv_close);
        adContainer = findViewById(R.id.fl_ad_container);
        rewardButton = findViewById(R.id.ll_get_reward_btn);
        myCoinsText = findViewById(R.id.tv_my_coins);
        lightImage = findViewById(R.id.iv_light);
        rootContainer = findViewById(R.id.rl_container);
        anchorView = findViewById(R.id.anchor);

        // The claim handler checks interstitialAdWorker for null because onDestroy nulls it.
        initListeners();
        // awardCoin stays 0 when the launch extra is absent.
        awardCoinText.setText(String.valueOf(awardCoin));
        // With no logged-in user, the balance line keeps whatever text the layout gives it.
        if (LoginStorage.getUser() != null) {
            //拼接用户金币数
            int myCoins = LoginStorage.getUser().getCoin();
            // The balance is coins divided by 10000, so 25000 coins gives 2.5 before formatting.
            String balance = String.format(StringDecoder.decode(""), myCoins * 1.0f / 10000);
            String stringText = StringDecoder.decode("") + myCoins + StringDecoder.decode("") + balance + StringDecoder.decode("");
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(stringText);
            int color = Color.parseColor(StringDecoder.decode(""));
            ForegroundColorSpan red = new ForegroundColorSpan(color);
            // The colour runs from just after the located marker to the end of the text; if the
            // marker is absent, indexOf gives -1 and the whole text is coloured.
            int start = stringText.indexOf(StringDecoder.decode("")) + 1;
            int length = spannableStringBuilder.length();
            spannableStringBuilder.setSpan(red, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            //金币图标
            ImageSpan imageSpan = new ImageSpan(VideoDialogRewardActivity.this, R.mipmap.video_dialog_coin);
            // The coin icon covers three characters after the marker; an absent marker makes this
            // range 0 to 3.
            spannableStringBuilder.setSpan(imageSpan, stringText.indexOf(StringDecoder.decode("")) + 1, stringText.indexOf(StringDecoder.decode("")) + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            myCoinsText.setText(spannableStringBuilder);
        }
        // The banner worker renders into adContainer, so it is created only after the views are
        // bound.
        loadBannerAd();
        loadInterstitialAd();
        reportExtraData();

    }

    /**
     * 如果传入了 payload，向上报告额外的上下文
     */
    private void reportExtraData() {
        // isEmpty is true for both a missing extra (null) and an empty string, and nothing is
        // tracked then.
        if (TextUtils.isEmpty(payload)) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        // The payload is sent as a one-field JSON object; a JSONException is only printed, so the
        // dialog carries on.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), payload);
            EventTracker.track(StringDecoder.decode(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }



    private void initListeners(){
        closeButton.setOnClickListener(v -> {
            finish();
        });
        // Each tap is reported first; without a ready interstitial a long toast appears and no
        // reward is requested.
        rewardButton.setOnClickListener(v -> {
            // 上报
            EventTracker.trackValue(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
            );
            if (interstitialAdWorker != null && adReady) {
                interstitialAdWorker.show(this);
            } else {
                Toast.makeText(getApplicationContext(), StringDecoder.decode(""), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Does nothing once the activity is destroyed, so the presenter is not called after teardown;
     * it returns null to fit the Unit-returning callback.
     */
    private Unit requestReward(){
        if (!isDestroy){
            VideoRewardPresenter presenter = (VideoRewardPresenter) mPresenter;
            presenter.requestVideoReward(rewardCoins, rewardAmount, sceneId);
        }
        return null;
    }

    /**
     * Destroying the workers and cancelling every animation stops their callbacks from touching
     * released views; the nulled workers make showBannerAd and the click handler skip them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bannerAdWorker != null) {
            bannerAdWorker.destroy();
            bannerAdWorker = null;
        }
        if (interstitialAdWorker != null) {
            interstitialAdWorker.destroy();
            interstitialAdWorker = null;
        }
        if (pulseAnimator != null && pulseAnimator.isRunning()) {
            pulseAnimator.cancel();
        }
        if (flyAnimator != null && flyAnimator.isRunning()) {
            flyAnimator.cancel();
        }
        if (rewardButtonAnimation != null) {
            rewardButtonAnimation.cancel();
        }
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            // Posted to rootContainer with an 80 ms delay rather than run at once; the flight
            // reads anchorView's on-screen location when it starts.
            rootContainer.postDelayed(this::startCoinFly, 80);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    private void startCoinFly() {
        flyCoinFromAnchor();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Only raises adReady; the interstitial is shown later, when the user taps.
     */
    public Unit onRewardReady() {
        adReady = true;
        return null;
    }

    /**
     * Delegates to showBannerAd, which may hold the banner back until the pulse ends.
     */
    public Unit onBannerAdReady() {
        showBannerAd();
        return null;
    }

    private void loadInterstitialAd(){
        // RequestRewardAction only marks readiness; requestReward is the sole path here that asks
        // the presenter for the reward.
        interstitialAdWorker = AdLoader2.createCloseAdWorker(this, StringDecoder.decode(""),null, new RequestRewardAction(this), this::requestReward);
        interstitialAdWorker.load();
    }

    private void loadBannerAd() {
        bannerAdWorker = AdLoader2.create(this,StringDecoder.decode(""), adContainer,new ShowBannerAdAction(this));
        bannerAdWorker.load();
    }

    /**
     * When the pulse has finished, the banner and its marquee view appear now; otherwise adPending
     * is set for the pulse end handler. A null worker, as after onDestroy, does nothing.
     */
    private Unit showBannerAd() {
        if (bannerAdWorker != null) {
            if (animationFinished) {
                bannerAdWorker.show(this);
                ViewUtils.show(adContainer.findViewById(R.id.adMarqueeView));
            } else {
                adPending = true;
            }
        }
        return null;
    }

    @Override
    public void close() {
        finish();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 飞金币
     *
     * 先在 anchorView 上方 80dp 的位置出现
     * 再飞到 anchorView 的位置
     */
    private void flyCoinFromAnchor() {
        // 向上偏移 80dp
        int flip80dp = DensityUtils.dp2px(80.0F);

        // Screen coordinates include the status bar, so its height is subtracted from both the
        // start and end y.
        final int[] anchorLocation = new int[2];
        anchorView.getLocationOnScreen(anchorLocation);

        final WindowManager wm = (WindowManager) getSystemService(StringDecoder.decode(""));
        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        final ImageView popIv = new ImageView(this);
        popIv.setImageResource(R.drawable.icon_video_reward_coin);

        // Top-left gravity makes lp.x and lp.y plain offsets from the window's corner.
        lp.gravity = Gravity.START | Gravity.TOP;
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.format = PixelFormat.RGBA_8888;

        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        lp.x = anchorLocation[0];
        // For example, with the anchor at y 600, a 60 px status bar and 80dp as 240 px, the start
        // is 600 - 60 - 240 = 300.
        lp.y = anchorLocation[1] - StatusBarUtils.getStatusBarHeight(getResources()) - flip80dp;
        // FLAG_NOT_FOCUSABLE leaves key input with the activity window while the coin overlay is
        // attached.
        lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        popIv.setLayoutParams(lp);

        // The coin is its own window drawn over the dialog; onCoinFlyUpdate removes it through the
        // same WindowManager on the final frame.
        wm.addView(popIv, lp);

        // Moves y from 80dp above the anchor down to the anchor over 200 ms, speeding up as it
        // falls.
        flyAnimator = ValueAnimator.ofInt(lp.y, anchorLocation[1] - StatusBarUtils.getStatusBarHeight(getResources()));
        flyAnimator.setDuration(200);
        flyAnimator.setInterpolator(new AccelerateInterpolator());
        flyAnimator.addUpdateListener(animation -> onCoinFlyUpdate(lp, popIv, wm, animation));
        flyAnimator.start();
    }

    private void onCoinFlyUpdate(WindowManager.LayoutParams lp, ImageView popIv, WindowManager wm, ValueAnimator animation) {
        // Once the activity is destroyed, no window updates are made.
        if (isDestroy) {
            return;
        }
        lp.y = (int) animation.getAnimatedValue();
        // Fades in from 0.6 to 1.0; at fraction 0.5 the alpha is 0.8.
        popIv.setAlpha(0.6f + 0.4f * animation.getAnimatedFraction());
        wm.updateViewLayout(popIv, lp);
        // The last frame removes the overlay and waits 100 ms before the reward animations start.
        if (animation.getAnimatedFraction() == 1) {
            wm.removeView(popIv);
            popIv.postDelayed(this::onCoinFlyEnd, 100);
        }
    }

    private void onCoinFlyEnd() {
        startRewardAnimations();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    private void startRewardAnimations() {
        // 灯光旋转动画
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotaterepeat);
        // 领取按钮缩放动画
        rewardButtonAnimation = new ScaleAnimation(0.97f, 1.01f, 0.97f, 1.01f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // The button scales between 97% and 101% about its centre and reverses every 300 ms until
        // onDestroy cancels it.
        rewardButtonAnimation.setDuration(300);
        rewardButtonAnimation.setRepeatCount(Animation.INFINITE);
        rewardButtonAnimation.setRepeatMode(Animation.REVERSE);

        // 整个弹框的动画
        pulseAnimator = ValueAnimator.ofFloat(1, .7f, 1);
        // The pulse runs 1 to 0.7 and back to 1 over 300 ms.
        pulseAnimator.setDuration(300);
        pulseAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        pulseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // A pivot at 80% of the height keeps the lower part of the dialog nearly fixed
                // while it squashes.
                rootContainer.setPivotX(rootContainer.getWidth() * 0.5f);
                rootContainer.setPivotY(rootContainer.getHeight() * 0.8f);
                rootContainer.setScaleY(value);
                // Width grows as height shrinks: at 0.7 the dialog is 1.15 - 0.105 = 1.045 wide by
                // 0.7 tall, and at 1 both scales are 1.
                rootContainer.setScaleX(1.15f - value * 0.15f);
                float fraction = animation.getAnimatedFraction();
                // Only the final frame of a live activity marks the sequence done, shows a
                // deferred banner, starts the looping light and button animations, and stops
                // onResume from replaying the coin flight.
                if (fraction == 1 && !isDestroy) {
                    animationFinished = true;
                    if (adPending) {
                        if (bannerAdWorker != null) {
                            bannerAdWorker.show(VideoDialogRewardActivity.this);
                        }
                        if (adContainer != null) {
                            ViewUtils.show(adContainer.findViewById(R.id.adMarqueeView));
                        }
                    }
                    lightImage.startAnimation(rotateAnimation);
                    rewardButton.startAnimation(rewardButtonAnimation);
                    firstResume = false;
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        });
        pulseAnimator.start();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * getPresenter calls this on every call, and this activity is passed for both constructor
     * arguments.
     */
    protected VideoRewardPresenter createPresenter() {
        VideoRewardPresenter presenter = new VideoRewardPresenter(this,this);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return presenter;
    }
}
