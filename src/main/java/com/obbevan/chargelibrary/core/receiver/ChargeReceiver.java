/*
 * Turns battery and power broadcasts into updates on BatteryObserverHelper: battery level
 * percentage with a charging flag, temperature and voltage, plus connect and disconnect notices
 * with the charge type. Each broadcast is handed to a global worker thread before any parsing, so
 * observers are called off the main thread. Power connect and disconnect also send an analytics
 * event. One static receiver instance and a flag keep registration to one at a time.
 */
package com.obbevan.chargelibrary.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.blankj.utilcode.util.Utils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.quavafen.stepaward.base.utils.AppStateUtils;
import com.quavafen.stepaward.base.utils.EventTracker2;
import com.obbevan.chargelibrary.core.BatteryObserverHelper;
import com.xm.ark.base.utils.thread.ThreadUtils;

public class ChargeReceiver extends BroadcastReceiver {

    private static boolean mIsRegisterChargeReceiver = false;
    private static ChargeReceiver mChargeReceiver;

    public static void registerChargeReceiver(Context context) {
        try {
            if (!mIsRegisterChargeReceiver) {
                mIsRegisterChargeReceiver = true;
                if (mChargeReceiver != null) {
                    ChargeReceiver.unRegisterChargeReceiver(context);
                }
                mChargeReceiver = new ChargeReceiver();
                IntentFilter filter = new IntentFilter();
                filter.addAction(Intent.ACTION_POWER_CONNECTED);
                filter.addAction(Intent.ACTION_BATTERY_CHANGED);
                filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
                // Registered on the application context from Utils.getApp(), while unregister
                // calls unregisterReceiver on the context passed in.
                Utils.getApp().registerReceiver(mChargeReceiver, filter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void unRegisterChargeReceiver(Context context) {
        try {
            if (mIsRegisterChargeReceiver && context != null) {
                mIsRegisterChargeReceiver = false;
                context.unregisterReceiver(mChargeReceiver);
                mChargeReceiver = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);

        // A null intent or a null action is dropped here, so handleCharge always receives a
        // non-null action for its switch.
        if (intent != null && intent.getAction() != null)
            handleCharge(intent.getAction(), intent, context);


    }

    private void handleCharge(final String action, final Intent lastIntent, final Context context) {

        // The intent and context are captured as finals and read later on the worker thread.
        // Actions other than the three cases fall through the switch and do nothing.
        ThreadUtils.runInGlobalWorkThread(new Runnable() {
            @Override
            public void run() {

                switch (action) {
                    case Intent.ACTION_BATTERY_CHANGED:
                        // A missing EXTRA_PLUGGED defaults to -1, which is not 0, so it counts as
                        // charging in the check below.
                        int status = lastIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);

                        //接着电源，或在charging、Full时表示充电中
                        boolean isCharging = lastIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) != 0
                                || status == BatteryManager.BATTERY_STATUS_CHARGING
                                || status == BatteryManager.BATTERY_STATUS_FULL;

                        //得到当前电量
                        int level = lastIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = lastIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

                        // Guards against division by zero. Example: level 2, scale 3 gives 66.66,
                        // truncated to 66. Missing extras give -1 / -1, which yields 100.
                        if (scale != 0) {
                            //得到当前电量百分比
                            int precent = (int) (level / (float) scale * 100f);
                            BatteryObserverHelper.getInstance().changeBatteryNotify(precent, isCharging);

                        }
                        // EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 305 becomes 30.5
                        // below; a missing value of -1 becomes -0.1.
                        int temperature = lastIntent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);

                        int batteryVoltage = lastIntent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1);
                        // EXTRA_VOLTAGE is in millivolts. Example: 3850 becomes the string "3.85";
                        // a missing value of -1 becomes "-0.001".
                        String voltageStr = String.valueOf((float) batteryVoltage / 1000);

                        BatteryObserverHelper.getInstance().changeBatteryTemperature((float) temperature / 10);
                        BatteryObserverHelper.getInstance().changeBatteryVoltage(voltageStr);
                        break;

                    case Intent.ACTION_POWER_CONNECTED://充电
                        EventTracker2.trackEvent("app_activity", "event_type", "充电");
                        // The charge type is read through AppStateUtils from the context, not from
                        // this intent.
                        BatteryObserverHelper.getInstance().connectPowerNotify(AppStateUtils.getChargeType(context));

                        // Reads the same extras as the battery-changed case. If this intent lacks
                        // them, the -1 defaults flow through as -0.1 and "-0.001".
                        int temperature1 = lastIntent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
                        int batteryVoltage1 = lastIntent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1);
                        String voltageStr1 = String.valueOf((float) batteryVoltage1 / 1000);

                        BatteryObserverHelper.getInstance().changeBatteryTemperature((float) temperature1 / 10);
                        BatteryObserverHelper.getInstance().changeBatteryVoltage(voltageStr1);

                        break;

                    case Intent.ACTION_POWER_DISCONNECTED://断电
                        EventTracker2.trackEvent("app_activity", "event_type", "断电");
                        // Mirrors the connect case with a disconnect notice; the temperature and
                        // voltage readings follow the same conversions.
                        BatteryObserverHelper.getInstance().disconnectPowerNotify(AppStateUtils.getChargeType(context));

                        int temperature2 = lastIntent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
                        int batteryVoltage2 = lastIntent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1);
                        String voltageStr2 = String.valueOf((float) batteryVoltage2 / 1000);

                        BatteryObserverHelper.getInstance().changeBatteryTemperature((float) temperature2 / 10);
                        BatteryObserverHelper.getInstance().changeBatteryVoltage(voltageStr2);

                        break;
                }
            }
        });
    }


}
