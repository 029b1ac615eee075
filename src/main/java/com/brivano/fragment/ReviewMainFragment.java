/*
 * Shows a battery dashboard: a rotating pointer and percentage, charge or discharge time
 * estimates, a level icon, voltage, temperature and a pulsing charge-mode button. onCreateView
 * inflates the layout, binds the views, registers a voltage/temperature receiver and draws the
 * first state from AppStateUtils. onDestroyView unregisters that receiver with the same context.
 * Later level and charging changes arrive as BatteryStateEvent through an EventBus subscriber and
 * go through updateBatteryView. Voltage and temperature readings are also stored in the shared
 * BatteryState singleton. Taps open tip dialogs, the charge-mode dialog or a routed page.
 */
package com.brivano.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivano.dialog.ChargeStateTipDialog;
import com.brivano.dialog.BatteryTipDialog;
import com.brivano.dialog.ChargeModeDialog;
import com.brivano.utils.BatteryVTReceiver;
import com.brivano.utils.BatteryDeviceHelper;
import com.brivano.utils.BatteryState;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.base.fragment.BaseFragment;
import com.quavafen.stepaward.base.utils.AppStateUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.obbevan.chargelibrary.R;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BatteryStateEvent;

public class ReviewMainFragment extends BaseFragment implements
        View.OnClickListener {
    private View rootView;
    TextView tvChargeModeBtn;
    TextView tvBatteryRemainTime;
    TextView tvBatteryVoltage;
    LinearLayout llBatteryTemperature;
    LinearLayout llBatteryHealth;
    LinearLayout llChargeState;
    //表盘指针View
    ImageView ivDashBoardPointer;
    //表盘当前电量
    TextView tvCurBatteryLevel;
    //电池当前充电状态
    TextView tvBatteryChargeState;
    //电池图标等级
    ImageView ivBatteryIcon;
    //充电/续航剩余时间标题文字
    TextView tvChargeOrUsingTitle;
    TextView tvBatteryTemperature;

    //当前电量
    private int currentLevel = 50;
    //指针当前位于表盘角度
    private float pointerAngle;
    /**
     * Taken from the inflater in onCreateView and used for drawables, dialogs and the receiver; it
     * must be the same object that onDestroyView unregisters with.
     */
    private Context context;
    /**
     * Last known charging flag, written by updateBatteryView and read again from AppStateUtils on
     * each mode-button tap.
     */
    private boolean isCharging = false;

    /**
     * Turns the pointer by 2.7 degrees per percentage point from the last shown level, so 0–100%
     * spans 270 degrees. Because currentLevel starts at 50 and pointerAngle at 0, the unrotated
     * pointer stands for 50%. Example: going from 50 to 80 gives 30 × 2.7 = 81 degrees, animated
     * from 0 to 81 over one second.
     */
    private void rotatePointer(int level) {
        float angle = (level - currentLevel) * 2.7f;
        //更新电量状态
        currentLevel = level;
        if (angle != 0) {
            ObjectAnimator pointAnim = ObjectAnimator.ofFloat(ivDashBoardPointer, "rotation",
                    pointerAngle, pointerAngle + angle);
            pointAnim.setDuration(1000);
            pointAnim.start();
        }
        // Kept as a running total so the next animation starts from this target angle; it also
        // advances when the angle is 0.
        pointerAngle = pointerAngle + angle;
    }

    /**
     * Must run before the receiver registration and initBatteryState in onCreateView, since both
     * write into these views; it also starts the mode button's pulse.
     */
    private void initView() {
        tvChargeModeBtn = rootView.findViewById(R.id.tv_charge_mode_btn);
        tvBatteryRemainTime = rootView.findViewById(R.id.tv_battery_remain_time);
        tvBatteryVoltage = rootView.findViewById(R.id.tv_battery_voltage);
        llBatteryTemperature = rootView.findViewById(R.id.ll_battery_temperature);
        llBatteryHealth = rootView.findViewById(R.id.ll_battery_health);
        llChargeState = rootView.findViewById(R.id.ll_charge_state);
        ivDashBoardPointer = rootView.findViewById(R.id.iv_dash_board_pointer);
        tvCurBatteryLevel = rootView.findViewById(R.id.tv_cur_battery_level);
        tvBatteryChargeState = rootView.findViewById(R.id.tv_battery_charge_state);
        ivBatteryIcon = rootView.findViewById(R.id.iv_battery_icon);
        tvChargeOrUsingTitle = rootView.findViewById(R.id.tv_charge_or_using_title);
        tvBatteryTemperature = rootView.findViewById(R.id.tv_battery_temperature);
        tvChargeModeBtn.setOnClickListener(this);
        llBatteryTemperature.setOnClickListener(this);
        llBatteryHealth.setOnClickListener(this);
        llChargeState.setOnClickListener(this);
        setAnimationEnabled(true);
    }

    /**
     * 更新电池各项状态，包含电池图标状态
     */
    private void updateBatteryView(final int level, boolean isCharging) {
        this.isCharging = isCharging;
        tvCurBatteryLevel.setText(String.format(Locale.CHINA, "%d%%", level));
        //旋转角度
        rotatePointer(level);
        //续航状态和续航剩余时间
        updateRemainTime(level, isCharging);
        // Shows the temperature cached in BatteryState, which the voltage/temperature receiver
        // keeps updating.
        tvBatteryTemperature.setText(String.format(Locale.CHINA, "%.1f℃", BatteryState.getInstance().getTemperature()));
        // Charging labels come in bands: up to 70% one label, 71–95% a second, and above 95% a
        // third, so 96% while charging picks the third.
        if (isCharging) {
            //充电状态
            llChargeState.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_battery_charge_state_charging));
            if (level <= 70) {
                tvBatteryChargeState.setText("极致充电中");
            } else if (level <= 95) {
                tvBatteryChargeState.setText("循环充电中");
            } else {
                tvBatteryChargeState.setText("养护充电中");
            }
        } else {
            //未充电状态
            llChargeState.setBackground(context.getResources().getDrawable(R.drawable.bg_battery_charge_state));
            tvBatteryChargeState.setText("未充电");
        }
        // isReady turns true once BatteryDeviceHelper.applyBrightness has run, and this branch
        // runs it again with mode 3. From then on, every update at 95% or above re-applies mode 3
        // and resets the button text.
        if (level >= 95 && BatteryState.getInstance().isReady()) {
            //电量不低于95 且已经应用过充电模式的情况下恢复标准模式
            tvChargeModeBtn.setText("标准模式");
            BatteryDeviceHelper.applyBrightness(context, 3);
        }
    }


    /**
     * 剩余续航/剩余充电时间 View刷新
     */
    private void updateRemainTime(int level, boolean isCharging) {
        if (isCharging) {
            tvChargeOrUsingTitle.setText("充电剩余:");
            // Linear estimate that assumes a full charge takes 120 minutes: at 40%, 120 − 48 = 72
            // minutes, shown as 1 hour 12 minutes; at 100% it shows 0.
            int remainMin = (int) (120 - (level / 100f) * 120);
            int s = remainMin / 60;
            int m = remainMin % 60;
            tvBatteryRemainTime.setText(String.format(Locale.CHINA, "%d小时%d分钟", s, m));
        } else {
            tvChargeOrUsingTitle.setText("电池剩余:");
            // Linear estimate that assumes a full battery lasts 720 minutes: at 50%, 360 minutes,
            // shown as 6 hours 0 minutes; the int cast drops fractions.
            int remainMin = (int) ((level / 100f) * 720);
            int s = remainMin / 60;
            int m = remainMin % 60;
            tvBatteryRemainTime.setText(String.format(Locale.CHINA, "%d小时%d分钟", s, m));
        }
        // Maps the level onto image levels 0–5 of the icon drawable, so 35 gives 2. A level above
        // 100 leaves the icon unchanged, and a negative level gives 0.
        if (level <= 10) {
            ivBatteryIcon.setImageLevel(0);
        } else if (level <= 20) {
            ivBatteryIcon.setImageLevel(1);
        } else if (level <= 40) {
            ivBatteryIcon.setImageLevel(2);
        } else if (level <= 60) {
            ivBatteryIcon.setImageLevel(3);
        } else if (level <= 80) {
            ivBatteryIcon.setImageLevel(4);
        } else if (level <= 100) {
            ivBatteryIcon.setImageLevel(5);
        }
    }


    /**
     * 更新充电模式展示
     */
    private void updateChargeModeText(int mode) {
        // Modes 0 and 1 have their own labels; any other value, 2 or otherwise, shows the third
        // label.
        if (mode == 0) {
            tvChargeModeBtn.setText("标准模式");
        } else if (mode == 1) {
            tvChargeModeBtn.setText("快速模式");
        } else {
            tvChargeModeBtn.setText("睡眠模式");
        }
    }

    private void handleChargeStateEvent(BatteryStateEvent chargeStateEvent) {
        updateBatteryView(chargeStateEvent.currentLevel, chargeStateEvent.charging);
    }

    /**
     * Stores both readings in BatteryState so the dashboard's temperature text and other readers
     * of the singleton can use them.
     */
    private void onVoltageTemperatureChanged(float voltage, float temperature) {
        tvBatteryVoltage.setText(String.format(Locale.CHINA, "%.3fV", voltage));
        tvBatteryTemperature.setText(String.format(Locale.CHINA, "%.1f℃", BatteryState.getInstance().getTemperature()));
        BatteryState.getInstance().setVoltage(voltage);
        BatteryState.getInstance().setTemperature(temperature);
    }

    /**
     * Posting defers the animation start to the button's message queue instead of running it
     * inside this call; disabling clears the animation at once.
     */
    public void setAnimationEnabled(boolean enable) {
        if (!enable) {
            tvChargeModeBtn.clearAnimation();
            return;
        }
        tvChargeModeBtn.post(() -> startModeButtonAnimation());
    }

    private void startModeButtonAnimation() {
        // Scales between 97% and 101% around the centre and reverses every 300 ms without end,
        // which gives a steady pulse.
        ScaleAnimation scaleAnim = new ScaleAnimation(
                0.97f, 1.01f,
                0.97f, 1.01f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        scaleAnim.setDuration(300);
        scaleAnim.setRepeatCount(Animation.INFINITE);
        scaleAnim.setRepeatMode(Animation.REVERSE);
        tvChargeModeBtn.startAnimation(scaleAnim);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = inflater.getContext();
        rootView = inflater.inflate(R.layout.fragment_review_main,container,false);
        initView();
        // BatteryVTReceiver keeps one receiver and hands it the listener of the latest registration.
        BatteryVTReceiver.registerListener(
                context,
                (voltage, temperature) -> {
                    onVoltageTemperatureChanged(voltage, temperature);
                }
        );
        // Draws the first state from AppStateUtils so the screen is filled before any EventBus
        // event arrives.
        initBatteryState();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Uses the context stored in onCreateView, which is the one the receiver was registered
        // with. This also drops the shared receiver instance, so the next onCreateView builds a
        // new one.
        BatteryVTReceiver.unregisterListener(context);
    }

    private void initBatteryState() {
        isCharging = AppStateUtils.isCharging(context);
        int level = AppStateUtils.getBatteryLevel(context);
        updateBatteryView(level, isCharging);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDataRefresh() {

    }


    @Override
    protected boolean isFullScreenAllowed() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChargeStateEvent(BatteryStateEvent chargeStateEvent) {
        // The subscription already delivers on the main thread. The dashboard update is routed
        // through ThreadUtils, while the BatteryState writes happen directly in this call.
        ThreadUtils.runInUIThread(() -> handleChargeStateEvent(chargeStateEvent));
        BatteryState.getInstance().setCharging(chargeStateEvent.charging);
        BatteryState.getInstance().setChargeMode(chargeStateEvent.currentLevel);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.tv_charge_mode_btn) {
            // Charging is read fresh here rather than taken from the last event. The mode dialog
            // only opens while charging; otherwise a tip dialog of type 4 is shown.
            isCharging = AppStateUtils.isCharging(context);
            if (isCharging) {
                ChargeModeDialog chargeModeDialog = new ChargeModeDialog(context, chargeMode -> {
                    updateChargeModeText(chargeMode);
                });
                chargeModeDialog.show();
            } else {
                new BatteryTipDialog(context, 4).show();
            }
        } else if (v.getId() == R.id.ll_battery_temperature) {
            tvBatteryTemperature.setText(String.format(Locale.CHINA, "%.1f℃", BatteryState.getInstance().getTemperature()));
            new BatteryTipDialog(context, 3).show();
        } else if (v.getId() == R.id.ll_battery_health) {
            ARouter.getInstance().build("/main/MainPage").withInt("tabId", 28).navigation();
        } else if (v.getId() == R.id.ll_charge_state) {
            new ChargeStateTipDialog(context).show();
        }
        // Reports the click to Sensors Analytics after every branch, including taps that match
        // none of them.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
