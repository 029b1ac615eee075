/*
 * Turns battery broadcasts into voltage (volts) and temperature (°C) callbacks for one listener at
 * a time. registerListener swaps the listener on a single shared receiver and registers it for the
 * battery-changed broadcast plus two custom actions. unregisterListener unregisters that receiver
 * and drops the instance.
 */
package com.brivano.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class BatteryVTReceiver extends BroadcastReceiver {
    private BatteryVoltageListener listener;
    private static BatteryVTReceiver instance;

    public BatteryVTReceiver(BatteryVoltageListener listener) {
        this.listener = listener;
    }

    public static void registerListener(Context context, BatteryVoltageListener listener) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction("voltage");
        filter.addAction("temperature");
        // Battery-changed is a sticky broadcast, so the receiver is normally called with the
        // current values soon after registering.
        context.registerReceiver(BatteryVTReceiver.getInstance(listener), filter);
    }

    /**
     * Unregisters the receiver from the context it was registered on and lets go of its listener.
     */
    public static void unregisterListener(Context context) {
        if (instance != null) {
            context.unregisterReceiver(instance);
            instance = null;
        }
    }

    public interface BatteryVoltageListener {
        void onBatteryChanged(float voltage, float temperature);
    }

    /**
     * Lazy single instance; each call hands it the latest listener.
     */
    private static BatteryVTReceiver getInstance(BatteryVoltageListener listener) {
        if (instance == null) {
            instance = new BatteryVTReceiver(listener);
        }
        instance.listener = listener;
        return instance;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this,context,intent);
        if (intent == null || intent.getAction() == null) {
            return;
        }
        // The extras are millivolts and tenths of a degree, so 4123 and 305 become 4.123 V and
        // 30.5 ℃; a missing extra gives 0.
        int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
        int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
        listener.onBatteryChanged(voltage / 1000f, temperature / 10f);
    }
}
