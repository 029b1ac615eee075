/*
 * Sign-in page that shows a seven-day check-in row, a reminder toggle and four ad slots. initView
 * binds the views, draws a placeholder row and creates and loads the four ad workers. Each
 * onResume asks the SignPresenter for sign data using signSource. The presenter's results come
 * back through the SignView callbacks, which drop work once isDestroy is set and move view updates
 * onto the UI thread. The ad workers live from initView until onDestroy releases them, and
 * noticeOpen keeps the reminder icon and the value sent back to the presenter in step.
 */
package com.quavafen.stepaward.module.sign;

import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.activity.BaseSimpleActivity;
import com.quavafen.stepaward.business.net.bean.sign.SignDialogRewardResData;
import com.quavafen.stepaward.business.net.bean.sign.SignResponseData;
import com.quavafen.stepaward.business.utils.SignStateHelper;
import com.xm.ark.adcore.core.AdCoreHelper;
import com.xm.ark.adcore.utils.graphics.PxUtils;
import com.xm.ark.ext.AdWorkerExt;
import com.obraren.step_obraren.StringDecoder;

import kotlin.Unit;
import unnamed.AdLoader2;
import unnamed.BasePresenter;
import unnamed.EventTracker;

@Route(path = "/main/SignPage")
public class SignActivity extends BaseSimpleActivity implements SignView, View.OnClickListener {

    private static final String tag = StringDecoder.decode("");

    /**
     * Injected by ARouter and passed to loadSignData on every resume.
     */
    @Autowired
    String signSource;

    private ImageView noticeIcon;
    private TextView signDayCountTip;
    private FrameLayout hotActivityLayout;
    private FrameLayout flowActivityLayout1;
    private FrameLayout flowActivityLayout2;
    private FrameLayout flowActivityLayout3;
    private TextView sevenDayTipText;
    private LinearLayout adLayout;
    private LinearLayout signDaysLayout;
    private TextView hotActivityRecommendText;
    private TextView titleText;

    /**
     * Last reminder state drawn on the icon; it changes only in setNoticeState and is sent to the
     * presenter when the icon is tapped.
     */
    private boolean noticeOpen;

    /**
     * All four workers are created in the load methods called from initView and are destroyed and
     * nulled in onDestroy.
     */
    private AdWorkerExt hotActivityAdWorker;//热门活动广告
    private AdWorkerExt flowAdWorker1;//信息流广告
    private AdWorkerExt flowAdWorker2;//信息流广告
    private AdWorkerExt flowAdWorker3;//信息流广告


    @Override
    protected int getContentViewId() {
        int layoutId = R.layout.activity_sign;
        for (int i = 0; i < 10; i++) {}
        return layoutId;
    }

    @Override
    protected BasePresenter getPresenter() {
        // Delegates to the protected createPresenter. The casts of mPresenter to SignPresenter
        // elsewhere in this class rely on this returning a SignPresenter.
        SignPresenter presenter = createPresenter();
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return presenter;
    }

    @Override
    protected void initView() {

        titleText = findViewById(R.id.tv_title);
        signDaysLayout = findViewById(R.id.ll_sign_7day_layout);
        noticeIcon = findViewById(R.id.iv_notice);
        signDayCountTip = findViewById(R.id.tv_sign_day_count_tip);
        hotActivityLayout = findViewById(R.id.fl_hot_acivity_layout);
        hotActivityRecommendText = findViewById(R.id.tv_hot_acivity_recommend);
        sevenDayTipText = findViewById(R.id.tv_sign_7day_tip);
        flowActivityLayout1 = findViewById(R.id.fl_flow_acivity_layout1);
        flowActivityLayout2 = findViewById(R.id.fl_flow_acivity_layout2);
        flowActivityLayout3 = findViewById(R.id.fl_flow_acivity_layout3);
        adLayout = findViewById(R.id.ll_ad_layout);
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.iv_notice).setOnClickListener(this);


        titleText.setText(StringDecoder.decode(""));

        // Placeholder row drawn before any data arrives. With count 0 and reward true, days 1 to 6
        // show the unsigned coin style and day 7 shows the plain gift icon, so no gift click is
        // bound yet.
        renderSignDays(0, true);

        //预加载广告
        loadHotActivityAd();
        // The ads are loaded up front. Each is shown only later, through its request method.
        loadFlowAd1();
        loadFlowAd2();
        loadFlowAd3();
    }

    @Override
    public void onSignData(SignResponseData data) {
        // Null data or a destroyed page is ignored, so nothing is drawn on views that are gone.
        if (data == null || isDestroy) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }

        // runOnUiThread runs the update at once when already on the UI thread and posts it
        // otherwise, so the presenter may call this from any thread.
        runOnUiThread(() -> applySignData(data));
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    private void applySignData(SignResponseData data) {
        // The seven-day tip text depends only on whether the coupon has been received.
        sevenDayTipText.setText(StringDecoder.decode(data.isReceiveCoupon() ? "" : ""));
        // Redraws the whole row with the real count, replacing the placeholder from initView.
        renderSignDays(data.getSignCount(), data.isReceiveCoupon());
        applySignCountTip(data);
        // Takes the reminder state from the server data, which also updates noticeOpen.
        setNoticeState(data.isSignReminderStatus());
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    @Override
    public void onSignTaskDone() {
        // Unlike the other callbacks, this one does not check isDestroy before resetting the
        // shared sign state.
        runOnUiThread(() -> {
            SignStateHelper.reset();
            for (int i = 0; i < 10; i++) {}
        });
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onRewardReceived(SignDialogRewardResData data) {
        // A reward arriving after destruction is dropped, so rewardPending stays as it was.
        if (isDestroy) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        runOnUiThread(() -> showRewardDialog(data));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private void showRewardDialog(SignDialogRewardResData data) {
        // The pending flag is cleared before the toast is shown. The message combines the reward
        // data with the app name.
        SignStateHelper.rewardPending = false;
        AdCoreHelper.showMessage(getApplicationContext(), RewardTextFormatter.format(data, getString(R.string.app_name)));
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    private void applySignCountTip(SignResponseData data) {
        int signCount = data.getSignCount();
        String tipText;

        // A full week picks one of two fixed messages by coupon state. Any other count is put into
        // a template; for example, a count of 3 is formatted into it with %d-style substitution.
        if (signCount == 7) {
            tipText = data.isReceiveCoupon() ? StringDecoder.decode("") : StringDecoder.decode("");
        } else {
            tipText = String.format(StringDecoder.decode(""), signCount);
        }

        // The text is parsed as HTML, so the templates may carry markup such as colour spans.
        signDayCountTip.setText(Html.fromHtml(tipText));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    private void renderSignDays(int signCount, boolean receiveSevenDayReward) {
        // The child count is read now, but the rebuild is posted to the layout's queue and runs
        // after the current frame's work.
        int childCount = signDaysLayout.getChildCount();

        signDaysLayout.post(() -> {
            buildSignItems(childCount, signCount, receiveSevenDayReward);
        });
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    private void buildSignItems(int childCount, int signCount, boolean receiveSevenDayReward) {
        // getChildCount is never negative, so old items are always removed first. Repeated
        // renders, from initView and each onResume, therefore replace the row instead of appending
        // another seven.
        if (childCount >= 0) {
            signDaysLayout.removeAllViews();
        }

        // Builds exactly seven items, numbered 1 to 7.
        for (int i = 1; i <= 7; i++) {
            // Inflated without a parent, so the view has no layout params until addView below
            // gives it the LinearLayout defaults. The cast further down depends on addView coming
            // first.
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_sign_item, null);
            signDaysLayout.addView(view);

            TextView signDaysText = view.findViewById(R.id.tv_sign_day);
            TextView signUnitText = view.findViewById(R.id.tv_sign_unit);
            ImageView signDayImg = view.findViewById(R.id.iv_sign_icon);
            ImageView signGiftIcon = view.findViewById(R.id.iv_sign_gift);
            RelativeLayout layoutBg = view.findViewById(R.id.rl_sing_layout_bg);

            // Everything starts hidden. The branches below reveal the day number, unit and icon,
            // and the gift view stays hidden for all seven items.
            signDaysText.setVisibility(View.GONE);
            signUnitText.setVisibility(View.GONE);
            signDayImg.setVisibility(View.GONE);
            signGiftIcon.setVisibility(View.GONE);

            // For days 1 to 6, a day is drawn as signed when its number is at most signCount. With
            // signCount 3, days 1 to 3 get the tick and finished background, and days 4 to 6 get
            // the coin and unsigned background.
            if (i <= 6) {
                signDaysText.setVisibility(View.VISIBLE);
                signUnitText.setVisibility(View.VISIBLE);
                signDayImg.setVisibility(View.VISIBLE);
                signDaysText.setText(String.valueOf(i));
                if (i <= signCount) {
                    signDaysText.setTextColor(Color.parseColor(StringDecoder.decode("")));
                    signUnitText.setTextColor(Color.parseColor(StringDecoder.decode("")));
                    signDayImg.setBackgroundResource(R.mipmap.sign_finish_sign_tick);
                    layoutBg.setBackgroundResource(R.drawable.bg_sign_finish_sign_item_bg);
                } else {
                    signDaysText.setTextColor(Color.parseColor(StringDecoder.decode("")));
                    signUnitText.setTextColor(Color.parseColor(StringDecoder.decode("")));
                    signDayImg.setBackgroundResource(R.mipmap.sign_sign_coin);
                    layoutBg.setBackgroundResource(R.drawable.bg_sign_without_sign_item_bg);
                }
            } else if (i == 7) {//显示7天的特殊设置
                // Day 7 takes the finished background only at signCount 7 or more. Its icon
                // depends on receiveSevenDayReward, and a click to the gift page is bound only
                // while the reward has not been received.
                signDaysText.setVisibility(View.VISIBLE);
                signUnitText.setVisibility(View.VISIBLE);
                signDayImg.setVisibility(View.VISIBLE);
                signDaysText.setText(String.valueOf(i));
                if (signCount < 7) {//没签到完成
                    signDaysText.setTextColor(Color.parseColor(StringDecoder.decode("")));
                    signUnitText.setTextColor(Color.parseColor(StringDecoder.decode("")));
                    layoutBg.setBackgroundResource(R.drawable.bg_sign_without_sign_item_bg);
                    if (receiveSevenDayReward) {//7天奖励领取
                        signDayImg.setBackgroundResource(R.mipmap.sign_sign_gift);
                    } else {
                        signDayImg.setBackgroundResource(R.mipmap.sign_gift_7day_redpack_no_open);
                        bindGiftClick(signDayImg);
                    }
                } else {//签到完成显示状态
                    signDaysText.setTextColor(Color.parseColor(StringDecoder.decode("")));
                    signUnitText.setTextColor(Color.parseColor(StringDecoder.decode("")));
                    layoutBg.setBackgroundResource(R.drawable.bg_sign_finish_sign_item_bg);
                    if (receiveSevenDayReward) {//7天奖励领取
                        signDayImg.setBackgroundResource(R.mipmap.sign_gift_7day_gift);
                    } else {
                        signDayImg.setBackgroundResource(R.mipmap.sign_gift_7day_redpack);
                        bindGiftClick(signDayImg);
                    }
                }
            }
            // Every item but the first gets a 5dp left margin. All items are 43dp by 62dp with
            // weight 1, so spare space in the row is shared equally.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            if (i != 1) {
                params.setMargins(PxUtils.dip2px(5), 0, 0, 0);
            }
            params.width = PxUtils.dip2px(43);
            params.height = PxUtils.dip2px(62);
            params.weight = 1;
            view.setLayoutParams(params);
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Tapping the gift opens a fixed route with the int extra 3 and then reports the click to the
     * Sensors auto-track helper.
     */
    private void bindGiftClick(ImageView signGiftIcon) {
        signGiftIcon.setOnClickListener((v) -> {
            ARouter.getInstance().build(StringDecoder.decode("")).withInt(StringDecoder.decode(""), 3).navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        });
        for (int i = 0; i < 10; i++) {}
    }

    protected SignPresenter createPresenter() {
        // The activity is passed for both constructor arguments.
        SignPresenter presenter = new SignPresenter(this, this);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return presenter;
    }

    /**
     * Back closes the page. The reminder icon sends the current noticeOpen to the presenter but
     * does not flip it here; the icon changes only when onNoticeStateChanged or new sign data
     * reports the new state.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            finish();
        } else if (v.getId() == R.id.iv_notice) {
            ((SignPresenter) mPresenter).toggleNotice(noticeOpen);
            EventTracker.trackEventWithValue(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    public void onDestroy() {
        // Each worker is destroyed and then nulled so that none is destroyed twice.
        super.onDestroy();
        if (hotActivityAdWorker != null) {
            hotActivityAdWorker.destroy();
            hotActivityAdWorker = null;
        }

        if (flowAdWorker1 != null) {
            flowAdWorker1.destroy();
            flowAdWorker1 = null;
        }
        if (flowAdWorker2!=null){
            flowAdWorker2.destroy();
            flowAdWorker2=null;
        }
        if (flowAdWorker3!=null){
            flowAdWorker3.destroy();
            flowAdWorker3=null;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void onResume() {
        // Sign data is reloaded on every resume, so returning from the gift page redraws the row
        // and the tip.
        super.onResume();
        ((SignPresenter) mPresenter).loadSignData(signSource);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void onNoticeStateChanged(boolean open) {
        // State changes after destruction are dropped, leaving noticeOpen as it was.
        if (isDestroy) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        runOnUiThread(() -> refreshNoticeState(open));
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    private void refreshNoticeState(boolean open) {
        setNoticeState(open);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * The icon and the noticeOpen field are always set together, so a later tap sends exactly the
     * state that is on screen.
     */
    private void setNoticeState(boolean open) {
        noticeIcon.setBackgroundResource(open ? R.mipmap.sign_notice_open_btn : R.mipmap.sign_notice_close_btn);
        this.noticeOpen = open;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    private void loadFlowAd1() {
        // Binds the worker to its ad position, its container and a listener holding this activity.
        // load only fetches the ad; showFlowAd1 displays it.
        flowAdWorker1 = AdLoader2.create(this, StringDecoder.decode(""), flowActivityLayout1, new FlowAd1Listener(this));

        flowAdWorker1.load();
    }

    /**
     * Public entry point that returns Unit for Kotlin callers, always as null.
     */
    public Unit requestFlowAd1() {
        showFlowAd1OnUi();
        return null;
    }

    private Unit showFlowAd1OnUi() {
        // Skips showing once the page is destroyed, since onDestroy has by then nulled the worker.
        if (!isDestroy) {
            runOnUiThread(() -> showFlowAd1());
        }
        return null;
    }

    /**
     * Shows the ad in its own container and also reveals the shared adLayout, which becomes
     * visible as soon as any one of the three flow ads is shown.
     */
    private void showFlowAd1() {//显示信息流广告
        flowAdWorker1.show(mActivity);
        flowActivityLayout1.setVisibility(View.VISIBLE);
        adLayout.setVisibility(View.VISIBLE);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    private void loadFlowAd2() {
        // Same sequence as the first flow ad, with its own position, container and listener.
        flowAdWorker2 = AdLoader2.create(this, StringDecoder.decode(""), flowActivityLayout2, new FlowAd2Listener(this));

        flowAdWorker2.load();
    }

    /**
     * Returns null as Unit, like the other request methods.
     */
    public Unit requestFlowAd2() {
        showFlowAd2OnUi();
        return null;
    }

    private Unit showFlowAd2OnUi() {
        if (!isDestroy) {
            runOnUiThread(() -> showFlowAd2());
        }
        return null;
    }

    /**
     * Shows ad 2 and reveals both its own container and the shared adLayout.
     */
    private void showFlowAd2() {//显示信息流广告
        flowAdWorker2.show(mActivity);
        flowActivityLayout2.setVisibility(View.VISIBLE);
        adLayout.setVisibility(View.VISIBLE);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private void loadFlowAd3() {
        // Third flow slot, loaded the same way into flowActivityLayout3.
        flowAdWorker3 = AdLoader2.create(this, StringDecoder.decode(""), flowActivityLayout3, new FlowAd3Listener(this));

        flowAdWorker3.load();
    }

    public Unit requestFlowAd3() {
        showFlowAd3OnUi();
        return null;
    }

    /**
     * Posts to the UI thread only while the page is alive.
     */
    private Unit showFlowAd3OnUi() {
        if (!isDestroy) {
            runOnUiThread(() -> showFlowAd3());
        }
        return null;
    }

    /**
     * Shows ad 3 and reveals both its own container and the shared adLayout.
     */
    private void showFlowAd3() {//显示信息流广告
        flowAdWorker3.show(mActivity);
        flowActivityLayout3.setVisibility(View.VISIBLE);
        adLayout.setVisibility(View.VISIBLE);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    private void loadHotActivityAd() {
        // The hot-activity slot uses its own position, container and listener.
        hotActivityAdWorker = AdLoader2.create(this, StringDecoder.decode(""), hotActivityLayout, new HotActivityAdListener(this));

        hotActivityAdWorker.load();
    }

    public Unit requestHotActivityAd() {
        showHotActivityAdOnUi();
        return null;
    }

    /**
     * Posts to the UI thread only while the page is alive.
     */
    private Unit showHotActivityAdOnUi() {
        if (!isDestroy) {
            runOnUiThread(() -> showHotActivityAd());
        }
        return null;
    }

    /**
     * Unlike the flow ads, this one also reveals its recommendation heading and leaves adLayout
     * alone.
     */
    private void showHotActivityAd() {//显示热门活动广告
        hotActivityAdWorker.show(mActivity);
        hotActivityRecommendText.setVisibility(View.VISIBLE);
        hotActivityLayout.setVisibility(View.VISIBLE);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns false to the base class's translucent-bar hook for this page.
     */
    @Override
    protected boolean isNeedTranslateBar() {
        for (int i = 0; i < 10; i++) {}
        return false;
    }
}
