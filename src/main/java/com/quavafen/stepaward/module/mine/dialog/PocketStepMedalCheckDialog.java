/*
 * Shows a full-width dialog anchored to the bottom of the screen, with three star labels and a
 * confirm button that closes it. Each displayStars call builds a new dialog. The constructor
 * inflates the layout and caches the labels before adjusting the window, so the labels already
 * exist when displayStars fills each one from a format pattern with the given count. displayStars
 * then shows the dialog, and confirm dismisses it and reports the click for analytics.
 */
package com.quavafen.stepaward.module.mine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.R;
import com.obraren.step_obraren.StringDecoder;

import java.util.Locale;

public class PocketStepMedalCheckDialog extends Dialog {

    private TextView star1Text;
    private TextView star2Text;
    private TextView star3Text;

    public PocketStepMedalCheckDialog(@NonNull Context context) {
        super(context);
        // initViews must run first: setContentView installs the layout that the star fields are
        // looked up in, and displayStars writes to them right after construction.
        initViews();
        setupWindow();
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void setupWindow() {
        Window w = getWindow();
        // A transparent window background lets the layout draw its own shape instead of the
        // default dialog frame.
        w.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = w.getAttributes();
        // Full width and content height, pinned to the bottom edge.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        w.setAttributes(lp);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private void initViews() {
        setContentView(R.layout.dialog_pocketstep_medal_check);

        star1Text = findViewById(R.id.tv_star1);
        star2Text = findViewById(R.id.tv_star2);
        star3Text = findViewById(R.id.tv_star3);

        // Routing through onConfirmClick lets the @SensorsDataInstrumented method record the
        // click.
        findViewById(R.id.tv_confirm_btn).setOnClickListener(v -> onConfirmClick(v));
    }


    public static void displayStars(Context context, int stars) {
        PocketStepMedalCheckDialog dialog = new PocketStepMedalCheckDialog(context);
        // All three labels get the same stars value. If a pattern has no placeholder, the extra
        // argument is ignored. Locale.CHINA fixes how the number renders, whatever the device
        // locale.
        dialog.star1Text.setText(String.format(Locale.CHINA, StringDecoder.decode(""), stars));
        dialog.star2Text.setText(String.format(Locale.CHINA, StringDecoder.decode(""), stars));
        dialog.star3Text.setText(String.format(Locale.CHINA, StringDecoder.decode(""), stars));
        dialog.show();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
