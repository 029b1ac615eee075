package com.brivano.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.obbevan.chargelibrary.R;

/**
 * A battery tip: type 3 explains the battery temperature, any other type asks to plug the charger
 * in before a charge mode can be chosen.
 */
public class BatteryTipDialog extends AlertDialog {

    public BatteryTipDialog(Context context, int type) {
        super(context);
        setMessage(context.getString(type == 3 ? R.string.battery_tip_temperature : R.string.battery_tip_not_charging));
        setButton(BUTTON_POSITIVE, context.getString(R.string.battery_tip_ok), (dialog, which) -> dismiss());
    }
}
