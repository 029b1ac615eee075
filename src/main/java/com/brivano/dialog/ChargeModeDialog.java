package com.brivano.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.brivano.utils.BatteryDeviceHelper;
import com.obbevan.chargelibrary.R;

/**
 * Lets the user pick a charge mode while charging: 0 standard, 1 fast, 2 sleep. The chosen mode is
 * applied to the device and handed to the listener.
 */
public class ChargeModeDialog extends AlertDialog {

    public ChargeModeDialog(Context context, OnChargeModeListener listener) {
        super(context);
        setMessage(context.getString(R.string.battery_charge_mode_title));
        setButton(BUTTON_NEGATIVE, context.getString(R.string.battery_charge_mode_standard), (d, w) -> choose(context, 0, listener));
        setButton(BUTTON_NEUTRAL, context.getString(R.string.battery_charge_mode_fast), (d, w) -> choose(context, 1, listener));
        setButton(BUTTON_POSITIVE, context.getString(R.string.battery_charge_mode_sleep), (d, w) -> choose(context, 2, listener));
    }

    private void choose(Context context, int chargeMode, OnChargeModeListener listener) {
        BatteryDeviceHelper.applyBrightness(context, chargeMode);
        listener.onChargeModeSelected(chargeMode);
        dismiss();
    }

    public interface OnChargeModeListener {
        void onChargeModeSelected(int chargeMode);
    }
}
