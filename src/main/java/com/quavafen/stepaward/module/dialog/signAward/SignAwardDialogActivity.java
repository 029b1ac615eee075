/*
 * Shows a daily sign-in reward popup. initView binds the views, parses the injected JSON into a
 * SignInDialogBean, falling back to an empty bean if parsing throws. It then creates three ad
 * workers, fills the title, content and seven-day strip, starts a one-second countdown and asks
 * the presenter for the close-ad settings. Back is ignored and the close button appears only when
 * the countdown ends. Closing shows the close ad when it is ready and the server's isShow is 1,
 * and otherwise finishes. The double button plays a reward ad whose completion requests the
 * doubled award, which onDoubleAwardLoaded draws as twice the reward.
 */
package com.quavafen.stepaward.module.dialog.signAward;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.activity.BaseSimpleActivity;
import com.quavafen.stepaward.module.sign.SignInDialogBean;
import com.xm.ark.adcore.utils.common.CommonInfoHelper;
import com.xm.ark.base.beans.sign.SignInShowAdBean;
import com.xm.ark.ext.AdWorkerExt;
import com.xm.ark.ext.SimpleAdListenerExt;
import com.xm.ark.statistics.StatisticsHelper;
import com.xm.ark.support.views.ticker.TickerView;
import com.obraren.step_obraren.StringDecoder;

import java.util.HashMap;
import java.util.Locale;

import kotlin.Unit;

import unnamed.AdLoader2;
import unnamed.BasePresenter;

@Route(path = "/main/Dialog/SignAwardDialog")
public class SignAwardDialogActivity extends BaseSimpleActivity implements com.quavafen.stepaward.module.dialog.signAward.SignAwardView {

    /**
     * Filled by the generated ARouter injector before initView parses it.
     */
    @Autowired
    String signInJson;

    RelativeLayout dialogLayout;
    FrameLayout adLayout;

    LinearLayout sevenDayLayout;

    TickerView rewardTicker;
    TextView titleLeft;
    TextView titleRight;

    TextView contentText;

    RelativeLayout doubleBtnLayout;
    // 广告是否已经准备好，可以展示
    private boolean adReady;

    ImageView closeButton;
    TextView countDownText;
    ImageView sevenDayLight;
    TextView doubleBtnText;

    /**
     * Server answer on whether to show the close ad; null until showSignAd runs, so the close
     * listener checks it before reading isShow.
     */
    private SignInShowAdBean showAdBean;

    private SignInDialogBean signInDialogBean;

    private AdWorkerExt closeAdWorker;

    private AdWorkerExt flowAdWorker;

    private AdWorkerExt doubleAdWorker;

    protected SignAwardPresenter createPresenter() {
        return new SignAwardPresenter(this, this);
    }

    @Override
    protected BasePresenter getPresenter() {
        // Builds a fresh presenter on each call rather than returning a cached one.
        return createPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sign_award_page;
    }

    @Override
    protected boolean isPendingTransition() {
        return true;
    }

    @Override
    protected void initView() {
        dialogLayout = findViewById(R.id.rl_sign_award_dialog_layout);
        adLayout = findViewById(R.id.fl_sign_award_ad_layout);
        sevenDayLayout = findViewById(R.id.ll_sign_7day_layout);
        rewardTicker = findViewById(R.id.tv_sign_award_dialog_title);
        titleLeft = findViewById(R.id.tv_sign_award_dialog_title_left);
        titleRight = findViewById(R.id.tv_sign_award_dialog_title_right);
        contentText = findViewById(R.id.tv_sign_award_dialog_content);
        doubleBtnLayout = findViewById(R.id.rl_sign_award_double_btn);
        closeButton = findViewById(R.id.iv_sign_award_dialog_close);
        countDownText = findViewById(R.id.tv_sign_award_dialog_count_down);
        sevenDayLight = findViewById(R.id.iv_sign_award_dialog_7day_light);
        doubleBtnText = findViewById(R.id.tv_sign_award_double_btn);

        // Listeners are attached before the bean is parsed, but they read signInDialogBean only
        // when clicked.
        initListeners();

        try {
            signInDialogBean = JSON.parseObject(signInJson, SignInDialogBean.class);
        } catch (Exception e) {
            // An empty bean keeps the rest of initView running with default values instead of
            // aborting the dialog.
            signInDialogBean = new SignInDialogBean();
            e.printStackTrace();
        }

        initFlowAdWorker();
        // Must follow the parsing above, because it reads isShowDouble from the bean.
        initDoubleAdWorker();
        initCloseAdWorker();

        bindSignData();

        startCountDown();

        // Passes false here; the close listener passes true when it asks again because showAdBean
        // is still null.
        if (mPresenter != null) {
            ((SignAwardPresenter) mPresenter).loadSignAd(false);
        }
    }

    @Override
    public void showSignAd(SignInShowAdBean showAdBean, boolean success) {
        // The bean is stored even when success is false; the UI work below is skipped in that
        // case.
        this.showAdBean = showAdBean;
        runOnUiThread(() -> {
            if (!success) {
                return;
            }

            // An isShow of 1 shows the close ad and hides the dialog layout behind it; any other
            // value simply finishes the activity.
            if (showAdBean.getIsShow() == 1) {
                closeAdWorker.show(SignAwardDialogActivity.this);
                dialogLayout.setVisibility(View.INVISIBLE);
            } else {
                finish();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // 不允许返回
    }

    private void initListeners() {
        // 关闭按钮点击
        closeButton.setOnClickListener(v -> {
            // The close event is reported on every click, before deciding whether to show an ad.
            reportSignEvent(StringDecoder.decode(""), signInDialogBean);

            if (adReady) {
                // Ad is loaded but the server settings have not arrived, so request them again;
                // showSignAd then decides whether to show the ad or finish.
                if (showAdBean == null) {
                    // 广告数据尚未获取，重新请求
                    ((SignAwardPresenter) mPresenter).loadSignAd(true);
                    return;
                }

                if (showAdBean.getIsShow() == 1) {
                    // 展示关闭广告
                    closeAdWorker.show(this);
                    dialogLayout.setVisibility(View.INVISIBLE);
                } else {
                    finish();
                }
            } else {
                // 广告没有准备好，直接关闭
                finish();
            }
        });

        // 翻倍按钮点击
        doubleBtnLayout.setOnClickListener(v -> {
            // doubleAdWorker stays null when the bean disallows doubling; this code makes the
            // button visible only from that worker's onAdLoaded.
            if (doubleAdWorker != null) {
                doubleAdWorker.show(this);
            }

            reportSignEvent(StringDecoder.decode(""), signInDialogBean);

            StatisticsHelper.getInstance(this).trackClick(signInDialogBean.getFromTitle(), StringDecoder.decode(""), "");
        });
    }

    private void startCountDown() {
        // Posting on the countdown view runs the tick on the UI thread one second later.
        countDownText.postDelayed(this::tickCountDown, 1000);
    }

    private void tickCountDown() {
        try {
            // Counts down from the number the layout puts in the text; e.g. "3" becomes 2, 1, 0
            // and the fourth tick, about four seconds in, hides it and shows the close button.
            int countDown = Integer.valueOf(countDownText.getText().toString());

            if (countDown < 1) {
                countDownText.setVisibility(View.GONE);
                closeButton.setVisibility(View.VISIBLE);
                return;
            }

            countDownText.setText(String.valueOf(countDown - 1));
            startCountDown();
        } catch (Exception e) {
            // Non-numeric text ends the countdown here, leaving the close button as the layout set
            // it.
            e.printStackTrace();
        }
    }

    private void initFlowAdWorker() {
        // The guard makes a repeated call a no-op, so only one worker is created and loaded.
        if (flowAdWorker != null) {
            return;
        }

        // The activity is wrapped in action objects that the ad loader calls on its events;
        // showFlowAd is the only place this worker is shown.
        flowAdWorker = AdLoader2.createFlowAdWorker(this, StringDecoder.decode(""), null,
                new SignAwardFinishAction(this), null, null, null, new SignAwardCloseAction(this)
        );
        flowAdWorker.load();
    }

    private void initDoubleAdWorker() {
        if (doubleAdWorker != null) {
            return;
        }

        // Without doubling, no reward worker exists and nothing here ever shows the double button.
        if (!signInDialogBean.isShowDouble()) {
            return;
        }

        doubleAdWorker = AdLoader2.createRewardAdWorker(this, StringDecoder.decode(""));
        doubleAdWorker.setAdListener(new SimpleAdListenerExt() {
            @Override
            public void onAdLoaded() {
                // showDoubleBtn routes the visibility change through runOnUiThread before touching
                // views.
                showDoubleBtn(true);
            }

            @Override
            public void onRewardFinish() {
                // Hides the button once the reward ad completes, so the double cannot be triggered
                // again, then asks the presenter for the doubled award.
                showDoubleBtn(false);

                // 翻倍奖励
                if (mPresenter != null) {
                    ((SignAwardPresenter) mPresenter).loadDoubleAwardInfo();
                }
            }
        });
        doubleAdWorker.load();
    }

    private void initCloseAdWorker() {
        if (closeAdWorker != null) {
            return;
        }

        // AdReadyCallback sets adReady when this ad is ready, which the close listener checks
        // before showing it.
        closeAdWorker = AdLoader2.createCloseAdWorker(this, StringDecoder.decode(""), null,
                new AdReadyCallback(this),
                new SignAwardCloseDialogAction(this));
        closeAdWorker.load();
    }

    private void bindSignData() {
        final int signDay = signInDialogBean.getSignDay();
        final int reward = signInDialogBean.getReward();
        final String rmb = signInDialogBean.getRmb();

        // An empty reward unit in the bean falls back to the app-wide unit from CommonInfoHelper.
        String unit = TextUtils.isEmpty(signInDialogBean.getRewardUnit()) ? CommonInfoHelper.getRewardUnit() : signInDialogBean.getRewardUnit();

        // title部分
        titleLeft.setText(StringDecoder.decode(""));
        rewardTicker.setText(String.valueOf(reward));

        // On day 7 a non-empty rmb replaces the coin count; e.g. signDay 7, reward 500, rmb "1"
        // shows 1, while day 6 with the same data shows 500.
        if (signDay == 7 && !TextUtils.isEmpty(rmb)) {
            rewardTicker.setText(rmb);
        }

        titleRight.setText(unit);

        // 内容文本
        String contentHtml;
        // Whether the bonus is cash depends only on rmb being non-empty; this flag picks the
        // content template and the day-7 icons.
        boolean isHongbao = !TextUtils.isEmpty(signInDialogBean.getRmb());
        // Days below 6 use one of two templates, with or without rmb; day 6 and later share a
        // third that takes only the day number.
        if (signDay < 6) {
            if (isHongbao) {
                contentHtml = String.format(Locale.CHINA, StringDecoder.decode(""), signDay, signInDialogBean.getRmb());
            } else {
                contentHtml = String.format(Locale.CHINA, StringDecoder.decode(""), signDay);
            }
        } else {
            contentHtml = String.format(Locale.CHINA, StringDecoder.decode(""), signDay);
        }
        contentText.setText(Html.fromHtml(contentHtml));

        // Clearing first keeps a second bind from stacking another seven cells.
        sevenDayLayout.removeAllViews();
        for (int i = 1; i <= 7; ++i) {
            // Inflated with no parent, so addView gives the cell default
            // LinearLayout.LayoutParams, which the cast below relies on.
            View parent = LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_sign_dialog_award_item, null);
            sevenDayLayout.addView(parent);

            TextView day = parent.findViewById(R.id.tv_sign_day);
            ImageView coin = parent.findViewById(R.id.iv_sign_icon);
            ImageView gift = parent.findViewById(R.id.iv_sign_gift);
            FrameLayout bg = parent.findViewById(R.id.rl_sing_layout_bg);

            // Every part starts hidden and each branch reveals only what its case needs.
            day.setVisibility(View.GONE);
            coin.setVisibility(View.GONE);
            gift.setVisibility(View.GONE);
            day.setText(String.format(Locale.CHINA, StringDecoder.decode(""), i));

            if (i <= 6) {
                // 1-6天，都是金币
                day.setVisibility(View.VISIBLE);
                coin.setVisibility(View.VISIBLE);

                // Cells 1 to signDay get the check mark; e.g. signDay 3 checks cells 1 to 3 and
                // leaves 4 to 6 as coins.
                if (i <= signDay) {
                    // 已经签到
                    coin.setBackgroundResource(R.mipmap.icon_sign_award_dialog_item_hook);
                    bg.setBackgroundResource(R.drawable.bg_sign_award_dialog_sign);
                } else {
                    // 未签到
                    coin.setBackgroundResource(R.mipmap.icon_sign_award_dialog_coin);
                    bg.setBackgroundResource(R.drawable.bg_sign_award_dialog_no_sign);
                }
            } else {
                // 第7天，是礼包,或者红包
                gift.setVisibility(View.VISIBLE);

                // True when signDay is a multiple of 7: the gift shows open and the light starts
                // rotating; an open red packet keeps the day label hidden.
                if (signDay % 7 == 0) {
                    // 签到领取
                    if (isHongbao) {
                        gift.setBackgroundResource(R.mipmap.icon_sign_award_dialog_open_redpack);
                    } else {
                        day.setVisibility(View.VISIBLE);
                        gift.setBackgroundResource(R.mipmap.icon_sign_award_dialog_open_gift);
                    }
                    // 展示领取动画
                    startLightAnimation();


                } else {
                    // 未签到
                    day.setVisibility(View.VISIBLE);
                    if (isHongbao) {
                        gift.setBackgroundResource(R.mipmap.icon_sign_award_dialog_redpack);
                    } else {
                        gift.setBackgroundResource(R.mipmap.icon_sign_award_dialog_gift);
                    }
                }
            }

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) parent.getLayoutParams();

            // The first cell has no left margin; each later one is spaced 8dp from its neighbour.
            if (i != 1) {
                layoutParams.setMargins(getResources().getDimensionPixelOffset(R.dimen.base_dp_8), 0, 0, 0);
            }

            layoutParams.width = getResources().getDimensionPixelOffset(R.dimen.base_dp_32);
            layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.base_dp_37);
            // With weight 1 on every cell, the strip's spare space is shared equally among the
            // seven cells.
            layoutParams.weight = 1.0f;

            parent.setLayoutParams(layoutParams);
        }
    }

    private void startLightAnimation() {
        // The light view is made visible even if the animation fails to load.
        sevenDayLight.setVisibility(View.VISIBLE);

        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_sign_light_rotate);
        if (animation != null) {
            animation.setInterpolator(new LinearInterpolator());
            sevenDayLight.startAnimation(animation);
        }
    }

    // 显示翻倍奖励
    private void showDoubleReward() {
        // Doubles the bean's coin reward, not the rmb shown on day 7; e.g. 500 becomes 1000.
        int reward = signInDialogBean.getReward() * 2;
        rewardTicker.setText(String.valueOf(reward));
    }

    // 翻倍奖励信息返回后刷新奖励
    @Override
    public void onDoubleAwardLoaded() {
        // Runs on the UI thread because it updates the ticker view.
        runOnUiThread(this::showDoubleReward);
    }

    private void setDoubleBtnVisible(boolean visible) {
        doubleBtnLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Showing the button also starts its scale hint animation on the label.
        if (visible) {
            showBtnTipAnim();
        }
    }

    private void showBtnTipAnim() {
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_sign_btn_tip_scale);
        if (animation != null) {
            animation.setInterpolator(new LinearInterpolator());
            doubleBtnText.startAnimation(animation);
        }
    }

    /**
     * 签到弹窗事件上报
     */
    private void reportSignEvent(String coinId, SignInDialogBean bean) {
        // One event carries four fields: the passed id, the reward as text, and the bean's coin
        // source and source title.
        HashMap map = new HashMap<>();
        map.put(StringDecoder.decode(""), coinId);
        map.put(StringDecoder.decode(""), String.valueOf(bean.getReward()));
        map.put(StringDecoder.decode(""), bean.getCoinFrom());
        map.put(StringDecoder.decode(""), bean.getFromTitle());

        StatisticsHelper
                .getInstance(getApplicationContext())
                .trackEvent(StringDecoder.decode(""), map);
    }

    private void showDoubleBtn(boolean visible) {
        runOnUiThread(() -> setDoubleBtnVisible(visible));
    }

    /**
     * Public Unit-returning hooks, each calling a private helper and returning null;
     * AdReadyCallback calls onAdReady.
     */
    public Unit onSignClick() {
        reportSignClick();
        return null;
    }

    public Unit onAdReady() {
        setAdReady();
        return null;
    }

    public Unit onCloseDialog() {
        closeDialog();
        return null;
    }

    public Unit onFlowAdClick() {
        showFlowAd();
        return null;
    }

    private Unit showFlowAd() {
        // Without this check, a click before the worker exists would throw.
        if (flowAdWorker != null) {
            flowAdWorker.show(this);
        }

        return null;
    }

    private Unit reportSignClick() {
        reportSignEvent(StringDecoder.decode(""), signInDialogBean);
        return null;
    }

    private Unit closeDialog() {
        finish();
        return null;
    }

    private Unit setAdReady() {
        // A one-way switch; after this the close button tries the close ad instead of finishing at
        // once.
        adReady = true;
        return null;
    }
}
