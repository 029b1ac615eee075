/*
 * Shows a coin-award page, routed through ARouter, whose amount comes from an injected intent
 * extra. initView finds the views and wires both close controls to return RESULT_OK and finish. It
 * also loads a flow ad into the ad container and shows the coin count. When the ad loader invokes
 * AdShowCallback, control comes back here through onAdShowRequested, which shows the loaded ad.
 */
package com.quavafen.stepaward.module.main.dialog;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.activity.BaseActivity;
import com.xm.ark.ext.AdWorkerExt;
import com.xm.ark.support.views.ticker.TickerView;
import com.obraren.step_obraren.StringDecoder;

import kotlin.Unit;

import unnamed.AdLoader2;

@Route(path = "/permission/Dialog/CoinAwardDialog")
public class PermissionAwardDialogActivity extends BaseActivity {

    /**
     * Filled by PermissionAwardDialogActivity$$ARouter$$Autowired from the intent. With no extra
     * and no earlier value it stays 0, and refreshCoinText then shows 0.
     */
    @Autowired
    int awardCoins;

    FrameLayout adContainer;
    ImageView lightImage;
    TickerView titleTicker;
    TextView titleLeftText;
    TextView titleRightText;
    TextView getCoinButton;

    private AdWorkerExt adWorker;

    /**
     * The null check means repeated calls load only once, so running initView a second time does
     * not create another worker.
     */
    private void initFlowAdWorker() {
        if (adWorker != null) {
            return;
        }
        adWorker = AdLoader2.create(this, StringDecoder.decode(""), adContainer, new AdShowCallback(this));
        adWorker.load();
    }

    private void initListeners() {
        findViewById(R.id.iv_coin_award_dialog_close).setOnClickListener(v -> {
            setResult(Activity.RESULT_OK);
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        getCoinButton.setOnClickListener(v -> {
            setResult(Activity.RESULT_OK);
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void refreshCoinText() {
        titleTicker.setText(String.valueOf(awardCoins));
    }

    /**
     * Does nothing if the worker was never created.
     */
    private Unit showAd() {
        if (adWorker != null) {
            adWorker.show(mActivity);
        }
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_permission_show_award_page;
    }

    /**
     * Views must be looked up first, because initListeners uses getCoinButton and initFlowAdWorker
     * passes adContainer to the ad loader.
     */
    @Override
    protected void initView() {
        adContainer = findViewById(R.id.fl_coin_award_ad_layout);
        lightImage = findViewById(R.id.iv_coin_award_dialog_light);
        titleTicker = findViewById(R.id.tv_coin_award_dialog_title);
        titleLeftText = findViewById(R.id.tv_coin_award_dialog_title_left);
        titleRightText = findViewById(R.id.tv_coin_award_dialog_title_right);
        getCoinButton = findViewById(R.id.tv_coin_award_dialog_get_coin_btn);

        initListeners();
        initFlowAdWorker();
        refreshCoinText();
    }

    @Override
    protected boolean isPendingTransition() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // The back key is ignored; the page closes only through its buttons.
    }

    public Unit onAdShowRequested() {
        showAd();
        return null;
    }
}
