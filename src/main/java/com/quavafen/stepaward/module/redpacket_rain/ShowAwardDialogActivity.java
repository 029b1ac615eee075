/*
 * Shows the award popup as a full activity. It parses the routed award JSON, fills the title,
 * unit, button and tip views, and loads a flow ad into its ad frame. It also asks the coin
 * controller for the user's balance to fill the tip asynchronously. The flow ad worker gets an
 * AwardAdShowCallback, whose invoke comes back through showAd and showFlowAd to display the ad.
 * The popup closes only through the close icon or the collect button, and both set RESULT_OK.
 */
package com.quavafen.stepaward.module.redpacket_rain;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.activity.BaseActivity;
import com.quavafen.stepaward.business.net.bean.coin.CoinAwardInfo;
import com.xm.ark.adcore.utils.common.CommonInfoHelper;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.coin.controller.CoinController;
import com.xm.ark.ext.AdWorkerExt;
import com.xm.ark.support.views.ticker.TickerView;
import com.obraren.step_obraren.StringDecoder;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdLoader2;
import unnamed.EventTracker;

/**
 * 红包雨 红包弹窗 Activity
 */
@Route(path = "/rain/Dialog/CoinAwardDialog")
public class ShowAwardDialogActivity extends BaseActivity implements View.OnClickListener {

    @Autowired
    String awardInfoJson;
    @Autowired
    boolean autoShowAward;

    private ImageView lightImage;
    private TickerView rewardTicker;
    private TextView titleLeft;
    private TextView titleRight;
    private TextView getCoinBtn;
    private TextView contentTitle;
    private TextView contentTip;
    private FrameLayout adLayout;
    /**
     * Parsed from awardInfoJson in initView; every later step reads it, so it must be set before
     * initFlowAdWorker and bindAwardData run.
     */
    private CoinAwardInfo awardInfo;
    private AdWorkerExt flowAdWorker;

    private void initFlowAdWorker() {
        // This guard keeps one worker per activity, so a repeat call neither creates nor loads a
        // second ad.
        if (flowAdWorker != null) {
            return;
        }
        String adCode = awardInfo.getFlowAd();
        // An empty or null flow ad code from the award data falls back to a fixed decoded code.
        flowAdWorker = AdLoader2.createFlowAdWorker(this, TextUtils.isEmpty(adCode) ? StringDecoder.decode("") : adCode,
                adLayout, new AwardAdShowCallback(this));
        flowAdWorker.load();
    }

    private Unit showFlowAd() {
        if (flowAdWorker != null) {
            // Does nothing if the worker was never created.
            flowAdWorker.show(mActivity);
        }
        return null;
    }

    private void bindAwardData() {
        String reward = awardInfo.getReward();
        String btnContent = awardInfo.getBtnContent();
        String rewardUnit;
        // A blank unit falls back to the app-wide default unit, which also feeds the content title
        // format.
        if (TextUtils.isEmpty(awardInfo.getRewardUnit())) {
            rewardUnit = CommonInfoHelper.getDefaultUnit();
        } else {
            rewardUnit = awardInfo.getRewardUnit();
        }
        titleLeft.setText(getString(R.string.congratulations_text));
        rewardTicker.setText(reward);
        titleRight.setText(rewardUnit);
        contentTitle.setText(String.format(StringDecoder.decode(""),
                rewardUnit));
        getCoinBtn.setText(btnContent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_rain_show_award_page;
    }

    @Override
    protected void initView() {
        adLayout = findViewById(R.id.fl_coin_award_ad_layout);
        lightImage = findViewById(R.id.iv_coin_award_dialog_light);
        rewardTicker = findViewById(R.id.tv_coin_award_dialog_title);
        titleLeft = findViewById(R.id.tv_coin_award_dialog_title_left);
        titleRight = findViewById(R.id.tv_coin_award_dialog_title_right);
        getCoinBtn = findViewById(R.id.tv_coin_award_dialog_get_coin_btn);
        contentTitle = findViewById(R.id.tv_coin_award_dialog_content_title);
        contentTip = findViewById(R.id.tv_coin_award_dialog_content_tip);
        findViewById(R.id.iv_coin_award_dialog_close).setOnClickListener(this);
        findViewById(R.id.ll_coin_award_dialog_get_coin_btn).setOnClickListener(this);
        // Malformed JSON leaves an empty CoinAwardInfo instead of crashing, and the views then
        // show its unset values.
        try {
            awardInfo = JSON.parseObject(awardInfoJson, CoinAwardInfo.class);
        } catch (Exception e) {
            awardInfo = new CoinAwardInfo();
            e.printStackTrace();
        }

        // Must follow the parse and the adLayout lookup, since the worker reads the ad code and
        // renders into that frame.
        initFlowAdWorker();
        bindAwardData();
        CoinController.getInstance(getApplicationContext()).requestUserInfo(new ICommonRequestListener() {
            @Override
            public void onSuccess(Object result) {
                UserInfoBean userInfoBean = (UserInfoBean) result;
                bindUserCoin(userInfoBean);
            }

            @Override
            public void onFail(String error) {
            }

            // Leaves the tip untouched when the user info or its coin part is null.
            public void bindUserCoin(UserInfoBean userInfoBean) {
                if (userInfoBean != null) {
                    if (userInfoBean.getUserCoin() != null) {
                        int coin = userInfoBean.getUserCoin().getCoin();
                        // The coin count is scaled down by 10000 as a float before formatting, so
                        // 25000 coins gives 2.5.
                        String cashString = String.format(StringDecoder.decode(""),
                                coin * 1.0F / 10000.0F);

                        String html = String.format(StringDecoder.decode(""),
                                coin, cashString);
                        // The formatted string holds HTML markup, so it is rendered as styled text
                        // instead of being set raw.
                        contentTip.setText(Html.fromHtml(html));
                    }
                }
            }
        });
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(""), StringDecoder.decode(""));
            // A failure to build the event object is only logged, and the screen still opens.
            EventTracker.track(StringDecoder.decode(""), obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean isPendingTransition() {
        return true;
    }

    /**
     * Left empty so the back key cannot dismiss the popup.
     */
    @Override
    public void onBackPressed() {
        /*do nothing*/
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_coin_award_dialog_close || id == R.id.ll_coin_award_dialog_get_coin_btn) {
            // An activity that started this one for a result gets RESULT_OK from either button.
            setResult(RESULT_OK);
            finish();
        }
        // Runs for every click, including ids that do not close the popup.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Entry point for AwardAdShowCallback once the flow ad worker invokes it; it returns null
     * rather than a Unit instance.
     */
    public Unit showAd() {
        showFlowAd();
        return null;
    }
}
