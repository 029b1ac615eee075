package com.brivano.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.obbevan.chargelibrary.R;

/** Explains the three charge states shown on the battery page (fast, cycle and care charging). */
public class ChargeStateTipDialog extends AlertDialog {

    public ChargeStateTipDialog(Context context) {
        super(context);
        setMessage(context.getString(R.string.battery_tip_charge_state));
        setButton(BUTTON_POSITIVE, context.getString(R.string.battery_tip_ok), (dialog, which) -> dismiss());
    }
}
