/*
 * Reads battery capacity through reflection and applies charge modes by changing screen brightness
 * and Bluetooth. applyBrightness marks BatteryState ready, checks the write-settings permission
 * and, on its first run, snapshots the starting brightness and Bluetooth state into BatteryState.
 * It then applies the chosen mode. Static fields keep the permission result, the snapshot flag and
 * the request count across calls.
 */
package com.brivano.utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.quavafen.stepaward.base.utils.ToastUtils2;

public class BatteryDeviceHelper {
    /**
     * Builds the platform's internal PowerProfile by reflection and calls getBatteryCapacity. Any
     * failure is printed and yields 0, and the double result is truncated to int.
     */
    public static int getBatteryCapacity(Context context) {
        Object mPowerProfile = null;
        double batteryCapacity = 0;
        try {
            mPowerProfile = Class.forName("com.android.internal.os.PowerProfile")
                    .getConstructor(Context.class)
                    .newInstance(context);
            batteryCapacity = (double) Class
                    .forName("com.android.internal.os.PowerProfile")
                    .getMethod("getBatteryCapacity")
                    .invoke(mPowerProfile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) batteryCapacity;
    }

    private static boolean hasWriteSettings = false;
    private static boolean initialized = false;

    private static void disableBluetooth() {
        setBluetoothEnabled(false);
    }

    private static int retryCount = 0;

    public static void applyBrightness(Context context, int chargeMode) {
        BatteryState.getInstance().setReady(true);
        ScreenBrightnessHelper brightnessHelper = new ScreenBrightnessHelper();
        if (brightnessHelper.canWriteSettings(context)) {
            hasWriteSettings = true;
        } else if (chargeMode == 2) {
            // 最多请求两次系统设置权限
            if (retryCount >= 2) {
                return;
            }
            retryCount++;
            // Reached only for mode 2 without permission, and the cast requires an Activity
            // context or it throws ClassCastException. After two requests, later mode-2 calls take
            // the early return above without applying anything, though ready is already set.
            brightnessHelper.requestWriteSettings((Activity) context);
        }

        // On the first call this stores brightness as BatteryState level, Wi-Fi enabled as
        // acConnected and Bluetooth enabled as usbConnected. Modes 0 and 3 later restore
        // brightness and Bluetooth from this snapshot.
        if (!initialized) {
            BatteryState.getInstance().updateState(
                    brightnessHelper.getBrightness(context),
                    NetworkUtils.getWifiEnabled(),
                    isBluetoothEnabled()
            );
            initialized = true;
        }

        // 应用充电模式
        switch (chargeMode) {
            // Mode 0 restores the snapshot, 1 only turns Bluetooth off, and 2 sets brightness to 0
            // and turns Bluetooth off; any other value changes nothing here.
            case 0:
                if (hasWriteSettings) {
                    brightnessHelper.setBrightness(context, BatteryState.getInstance().getLevel());
                } else {
                    ToastUtils2.showToast(context, "请确认是否授予系统设置权限以修改亮度！");
                }
                setBluetoothEnabled(BatteryState.getInstance().isUsbConnected());
                break;
            case 1:
                disableBluetooth();
                break;
            case 2:
                if (hasWriteSettings) {
                    brightnessHelper.setBrightness(context, 0);
                } else {
                    ToastUtils2.showToast(context, "请确认是否授予系统设置权限以修改亮度！");
                }
                disableBluetooth();
                break;
            // Restores the snapshot like mode 0 but shows no toast when permission is missing, and
            // resets the target brightness to 0.
            case 3:
                if (hasWriteSettings) {
                    brightnessHelper.setBrightness(context, BatteryState.getInstance().getLevel());
                }
                setBluetoothEnabled(BatteryState.getInstance().isUsbConnected());
                BatteryState.getInstance().setTargetBrightness(0);
                break;
        }
    }

    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = ((BluetoothManager) Utils.getApp().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        return adapter.isEnabled();
    }

    /**
     * Both Bluetooth helpers get the adapter through the application context held by Utils rather
     * than a caller's context.
     */
    public static void setBluetoothEnabled(final boolean enabled) {
        final BluetoothAdapter adapter = ((BluetoothManager) Utils.getApp().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        if (enabled) {
            adapter.enable();
        } else {
            adapter.disable();
        }
    }

}
