/*
 * Process-wide relay that turns battery notifications into calls on two listener slots. The change
 * listener is called synchronously on the notifying thread, and ChargeManager uses it to start and
 * stop coin accrual. The info listener receives level, charge state, temperature and voltage on
 * BackgroundExecutor, so slow work there does not block the caller. Each notify method checks its
 * slot for null, so events with no listener are dropped.
 */
package com.obbevan.chargelibrary.core;

import com.obraren.tool.utils.BackgroundExecutor;

public class BatteryObserverHelper {

    private static BatteryObserverHelper mInstance;
    private static final Object LOCK = new Object();
    private OnBatteryChangeListener mOnBatteryChangeListener;
    private OnBatteryInfoListener onBatteryInfoListener;

    private BatteryObserverHelper() {
    }


    /**
     * Lazily creates the single instance, using a check inside the lock so that two threads racing
     * on first use still build only one.
     */
    public static BatteryObserverHelper getInstance() {
        if (mInstance == null) {
            synchronized (LOCK) {
                if (mInstance == null) {
                    mInstance = new BatteryObserverHelper();
                }
            }
        }
        return mInstance;
    }

    public void changeBatteryNotify(final int battery, final boolean isCharging) {
        if (mOnBatteryChangeListener != null) {
            mOnBatteryChangeListener.onChange(battery, isCharging);
        }
        if (onBatteryInfoListener != null) {
            // Level and charge state go out in one background task. The info listener sees them in
            // that order, but possibly after the synchronous change listener has already run.
            BackgroundExecutor.execute(() -> {
                onBatteryInfoListener.onBatterChange(battery);
                onBatteryInfoListener.onChargeState(isCharging);
            });
        }
    }

    public void changeBatteryTemperature(final float temperature) {
        if (onBatteryInfoListener != null) {
            // The float is passed as text, so 36.5f arrives as "36.5".
            BackgroundExecutor.execute(() -> onBatteryInfoListener.onTemperature(String.valueOf(temperature)));
        }
    }

    public void changeBatteryVoltage(final String voltage) {
        if (onBatteryInfoListener != null) {
            BackgroundExecutor.execute(() -> onBatteryInfoListener.onVoltage(String.valueOf(voltage)));
        }
    }

    /**
     * Only the info listener is told that charging is true here. The change listener gets the
     * battery level and decides for itself.
     */
    public void connectPowerNotify(final int battery) {
        if (mOnBatteryChangeListener != null) {
            mOnBatteryChangeListener.onConnectPower(battery);
        }
        if (onBatteryInfoListener != null) {
            BackgroundExecutor.execute(() -> onBatteryInfoListener.onChargeState(true));
        }
    }

    public void disconnectPowerNotify(final int battery) {
        if (mOnBatteryChangeListener != null) {
            mOnBatteryChangeListener.onDisconnectPower(battery);
        }
        if (onBatteryInfoListener != null) {
            BackgroundExecutor.execute(() -> onBatteryInfoListener.onChargeState(false));
        }
    }

    /**
     * Protected, so only same-package code such as ChargeManager can set it. Each call replaces
     * the previous listener.
     */
    protected void setOnBatteryChangeListener(
        OnBatteryChangeListener mOnBatteryChangeListener) {
        this.mOnBatteryChangeListener = mOnBatteryChangeListener;
    }

    public void setOnBatteryInfoListener(
        OnBatteryInfoListener mOnBatteryInfoListener) {
        // Only the first non-null listener is kept. Later calls are ignored while one is set, and
        // this method cannot clear it.
        if (onBatteryInfoListener == null) {
            this.onBatteryInfoListener = mOnBatteryInfoListener;
        }
    }

    public interface OnBatteryChangeListener {

        void onChange(int battery, boolean isCharging);

        void onConnectPower(int battery);

        void onDisconnectPower(int battery);
    }

    public interface OnBatteryInfoListener {

        /**
         * 温度
         */
        void onTemperature(String temperature);

        /**
         * 电压
         */
        void onVoltage(String voltage);

        /**
         * 是否充电
         */
        void onChargeState(Boolean charging);

        /**
         * 电量
         */
        void onBatterChange(int battery);
    }

}
