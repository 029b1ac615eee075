/*
 * Shows battery health details. Health percentage, remaining months and capacity are read once
 * when the view is created. Charge state, voltage and temperature update from BatteryStateEvent
 * deliveries and from the BatteryState singleton whenever the page becomes visible to the user.
 * The tips button pulses until it is tapped once; the tap opens ReviewBatteryHealthTipActivity and
 * stores a flag so the pulse does not start on later views.
 */
package com.brivano.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivano.activity.ReviewBatteryHealthTipActivity;
import com.brivano.utils.AppInfoPrefs;
import com.brivano.utils.BatteryDeviceHelper;
import com.brivano.utils.BatteryState;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.base.fragment.BaseFragment;
import com.quavafen.stepaward.base.utils.AppStateUtils;
import com.obbevan.chargelibrary.R;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BatteryStateEvent;

public class ReviewBatteryHealthFragment extends BaseFragment {
    private View rootView;
    TextView tipsText;
    TextView healthPercentageText;
    TextView remainYearsText;
    TextView capacityText;
    TextView voltageText;
    TextView chargeStateText;
    TextView temperatureText;
    /**
     * Taken from the inflater in onCreateView and used for prefs, device queries and the tip
     * intent; it is null before that call.
     */
    private Context context;

    private void initView() {
        tipsText = rootView.findViewById(R.id.tv_tips);
        healthPercentageText = rootView.findViewById(R.id.tv_battery_health_percentage);
        remainYearsText = rootView.findViewById(R.id.tv_remain_years);
        capacityText = rootView.findViewById(R.id.tv_battery_capacity);
        voltageText = rootView.findViewById(R.id.tv_battery_voltage);
        chargeStateText = rootView.findViewById(R.id.tv_charge_state);
        temperatureText = rootView.findViewById(R.id.tv_charge_temperature);
        tipsText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Stops the pulse and stores the shown flag before leaving, so the pulse stays off
                // from then on.
                setTipAnimating(false);
                Intent intent = new Intent(context, ReviewBatteryHealthTipActivity.class);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Sets the starting charge label from a direct query; onBatteryStateChanged replaces it
        // when events arrive.
        if (AppStateUtils.isCharging(context)) {
            chargeStateText.setText("充电中");
        } else {
            chargeStateText.setText("未充电");
        }

        healthPercentageText.setText(String.format(Locale.CHINA, "%d%%", AppInfoPrefs.getInstance(context).getBatteryHealth()));
        capacityText.setText(String.format(Locale.CHINA, "%dmAh", BatteryDeviceHelper.getBatteryCapacity(context)));
        remainYearsText.setText(String.format(Locale.CHINA, "%d个月", AppInfoPrefs.getInstance(context).getBatteryRemainYears()));

        // Starts the pulse only if the tip has never been tapped; setTipAnimating checks the
        // stored flag.
        setTipAnimating(true);
    }

    private void startTipPulseAnimation() {
        // Scales between 97% and 101% around the view's center, reversing every 300 ms with no
        // end, which gives a continuous breathing effect.
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                0.97f, 1.01f,
                0.97f, 1.01f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        scaleAnimation.setDuration(300);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        tipsText.startAnimation(scaleAnimation);
    }

    public void setTipAnimating(boolean animating) {
        // Once the flag is stored, calls to start and to stop both do nothing.
        if (AppInfoPrefs.getInstance(context).isBatteryTipBtnAnimShown()) {
            return;
        }
        if (!animating) {
            tipsText.clearAnimation();
            AppInfoPrefs.getInstance(context).markBatteryTipBtnAnimShown();
        } else {
            // Posted so the animation starts after tipsText is attached and laid out.
            tipsText.post(this::startTipPulseAnimation);
        }
    }

    /**
     * Being sticky, the subscription also receives the most recently posted event when it is
     * registered, so the charge label can be filled without waiting for a new change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onBatteryStateChanged(BatteryStateEvent event) {
        // The null checks cover events delivered before initView has bound the views.
        if (chargeStateText != null) {
            if (event.isCharging) {
                chargeStateText.setText("充电中");
            } else {
                chargeStateText.setText("未充电");
            }
        }

        // A reading of 0 is treated as not yet available, and the previous text is kept; otherwise
        // it is shown with one decimal, e.g. 4.2V.
        if (voltageText != null && BatteryState.getInstance().getVoltage() != 0) {
            voltageText.setText(String.format(Locale.CHINA, "%.1fV",
                    BatteryState.getInstance().getVoltage()));
        }

        if (temperatureText != null && BatteryState.getInstance().getTemperature() != 0) {
            temperatureText.setText(String.format(Locale.CHINA, "%.1f℃",
                    BatteryState.getInstance().getTemperature()));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_review_batterty_health, container, false);
        context = inflater.getContext();
        // Must run before initView, which reads the health and remaining-months values from these
        // prefs.
        AppInfoPrefs.getInstance(context).initRandomData();
        initView();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // May be called before onCreateView, hence the null checks. Each time the page becomes
        // visible, it refreshes voltage and temperature from the singleton with the same zero rule
        // as the event handler.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (voltageText != null && BatteryState.getInstance().getVoltage() != 0) {
                voltageText.setText(String.format(Locale.CHINA, "%.1fV",
                        BatteryState.getInstance().getVoltage()));
            }

            if (temperatureText != null && BatteryState.getInstance().getTemperature() != 0) {
                temperatureText.setText(String.format(Locale.CHINA, "%.1f℃",
                        BatteryState.getInstance().getTemperature()));
            }
        }
    }


    @Override
    protected boolean isAlwaysVisible() {
        return true;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onRefresh() {

    }
}
