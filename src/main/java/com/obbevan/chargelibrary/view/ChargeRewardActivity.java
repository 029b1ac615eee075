package com.obbevan.chargelibrary.view;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obbevan.chargelibrary.R;
import com.obbevan.chargelibrary.bean.ChargeConfig;
import com.obbevan.chargelibrary.constants.IChargeConstant;
import com.obbevan.chargelibrary.core.ChargeManager;
import com.obbevan.chargelibrary.core.listeners.ChargeListener;
import com.obbevan.chargelibrary.model.bean.RespChargeReminderAb;
import com.obbevan.chargelibrary.presenter.ChargePresenter;

import java.util.Locale;

/**
 * The charge reward page: while the phone charges, coins accrue at the rate of the user's charge
 * config from the server; ChargeManager counts them and the page uploads them through
 * ChargePresenter, handing each upload's answer back to the manager.
 */
@Route(path = IChargeConstant.Router.CHARGE_REWARD)
public class ChargeRewardActivity extends AppCompatActivity implements IChargeView, ChargeListener {

    private ChargePresenter presenter;
    private ChargeManager chargeManager;
    private TextView levelText;
    private TextView stateText;
    private TextView coinText;
    private float addedCoin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_reward);
        levelText = findViewById(R.id.tv_charge_level);
        stateText = findViewById(R.id.tv_charge_state);
        coinText = findViewById(R.id.tv_charge_coin);
        presenter = new ChargePresenter(this, this);
        chargeManager = ChargeManager.getInstance(getApplicationContext());
        chargeManager.setOnChargeListener(this);
        presenter.getUserChargeInfo();
    }

    @Override
    protected void onDestroy() {
        // stops the count and uploads what is still cached
        chargeManager.release();
        super.onDestroy();
    }

    @Override
    public void onUserChargeInfo(ChargeConfig config) {
        if (config != null) {
            coinText.setText(String.format(Locale.CHINA, "%.3f", config.getChargeTotalCoin()));
            chargeManager.startTimerFromConfig(config);
        }
    }

    @Override
    public void initWebData(ChargeConfig config) {
        onUserChargeInfo(config);
    }

    @Override
    public void onReminderChargeAB(RespChargeReminderAb reminderAb) {
    }

    @Override
    public void initChargeUser() {
    }

    @Override
    public void uploadCoin(float coin) {
        runOnUiThread(() -> presenter.uploadCoin(String.valueOf(coin)));
    }

    @Override
    public void onUploadCoinResult(boolean success) {
        chargeManager.uploadCoinResult(success);
    }

    @Override
    public void onUploadCoinResult(boolean success, boolean reachLimit, float remainCoin) {
        chargeManager.uploadCoinResult(success, reachLimit, remainCoin);
    }

    @Override
    public void onChargeChange(int level, boolean isCharging) {
        runOnUiThread(() -> {
            levelText.setText(String.format(Locale.CHINA, "%d%%", level));
            stateText.setText(isCharging ? R.string.charge_state_charging : R.string.charge_state_not_charging);
        });
    }

    @Override
    public void onAddCoin(float coin, long rateTime) {
        runOnUiThread(() -> {
            addedCoin += coin;
            coinText.setText(String.format(Locale.CHINA, "+%.0f", addedCoin));
        });
    }

    @Override
    public void getAllCoin(float coin) {
        runOnUiThread(() -> coinText.setText(String.format(Locale.CHINA, "%.3f", coin)));
    }

    @Override
    public void stopAddCoin(boolean dailyLimit, boolean requestLimit) {
        runOnUiThread(() -> stateText.setText(dailyLimit ? R.string.charge_state_daily_limit : R.string.charge_state_paused));
    }
}
