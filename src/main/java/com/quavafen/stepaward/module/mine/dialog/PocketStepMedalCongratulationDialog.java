/*
 * Shows a centered dialog sized to its content, whose title and medal image depend on a count of
 * walking days. displayCongratulation creates a fresh dialog, lets bindMedal pick one of three
 * tiers, then shows it. The constructor inflates the layout and caches the title and image views
 * first, so bindMedal can reach them. Confirm dismisses the dialog and reports the click for
 * analytics.
 */
package com.quavafen.stepaward.module.mine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.R;
import com.obraren.step_obraren.StringDecoder;

public class PocketStepMedalCongratulationDialog extends Dialog {

    private TextView titleText;
    private ImageView medalImage;

    public PocketStepMedalCongratulationDialog(@NonNull Context context) {
        super(context);
        // initViews runs before bindMedal can be called, so titleText and medalImage are already
        // looked up by then.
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
        w.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Wrap-content in both directions and centered, unlike the bottom-anchored full-width
        // check dialog.
        lp.gravity = Gravity.CENTER;
        w.setAttributes(lp);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    private void initViews() {
        setContentView(R.layout.dialog_pocketstep_medal_congratulation);

        findViewById(R.id.tv_confirm_btn).setOnClickListener(v -> onConfirmClick(v));
        titleText = findViewById(R.id.tv_title);
        medalImage = findViewById(R.id.iv_medal);
    }

    public static void displayCongratulation(Context context, int walkDays) {
        PocketStepMedalCongratulationDialog dialog = new PocketStepMedalCongratulationDialog(context);
        // Binding before show means the dialog appears with the right tier already set.
        dialog.bindMedal(walkDays);
        dialog.show();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Three tiers by day count: under 21 gives the first medal, 21 to 89 the second, and 90 or
     * more the third. For example, 30 days picks medal2 and 90 picks medal3.
     */
    private void bindMedal(int dayCount) {
        String title = StringDecoder.decode("");
        // These defaults cover the lowest tier, so any count below 21, including zero or a
        // negative value, keeps medal1 and the first title.
        int imgResId = R.mipmap.img_pocket_step_medal1;
        // Both bounds are checked so that 90 falls through to the next branch rather than matching
        // here.
        if (dayCount >= 21 && dayCount < 90) {
            title = StringDecoder.decode("");
            imgResId = R.mipmap.img_pocket_step_medal2;
        } else if (dayCount >= 90) {
            title = StringDecoder.decode("");
            imgResId = R.mipmap.img_pocket_step_medal3;
        }
        // findViewById returns null when the layout lacks the id, so these checks skip binding
        // instead of throwing.
        if (medalImage != null) {
            medalImage.setImageResource(imgResId);
        }
        if (titleText != null) {
            titleText.setText(title);
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
