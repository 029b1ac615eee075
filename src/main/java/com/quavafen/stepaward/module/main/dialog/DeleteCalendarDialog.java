/*
 * Shows a centered confirmation dialog with a transparent background for deleting calendar
 * entries. The constructor sets the layout and click handlers, and onCreate applies the window
 * sizing. Confirming hands the set held by CalendarDeleter to deleteCalendars with two callbacks.
 * One only shows a toast on failure. The other shows a toast on either outcome and closes the
 * dialog only on success.
 */
package com.quavafen.stepaward.module.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.R;
import com.obraren.step_obraren.StringDecoder;

import java.util.HashSet;

import unnamed.CalendarDeleter;

public class DeleteCalendarDialog extends Dialog {

    private final Context context;

    public DeleteCalendarDialog(@NonNull Context context) {
        super(context, R.style.UpdateDialog);
        this.context = context;
        initContentView(context);
    }

    private void bindClickListeners() {
        findViewById(R.id.dialog_delete_image_cancel).setOnClickListener(this::onCancelClick);
        findViewById(R.id.dialog_delete_image_comfirm).setOnClickListener(this::onConfirmClick);
    }

    private void initContentView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_delete_calendar_tips_layout, null);
        setContentView(view);
        bindClickListeners();
    }

    /**
     * Runs from onCreate, once the window exists. Wrap-content on both axes lets the layout's own
     * size decide the dialog's size, and the transparent background leaves only the layout's drawn
     * shape visible.
     */
    private void configureWindow() {
        Window thisWindow = getWindow();
        thisWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = thisWindow.getAttributes();
        int width = WindowManager.LayoutParams.WRAP_CONTENT;
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = width;
        params.height = height;
        params.gravity = Gravity.CENTER;

        thisWindow.setAttributes(params);
    }

    private void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * First callback given to deleteCalendars: it stays silent on success and shows a toast only
     * on failure.
     */
    private void showErrorIfFailed(boolean success) {
        if (!success) showToast(StringDecoder.decode(""));
    }

    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View view) {
        HashSet ids = CalendarDeleter.getSelectedSet();
        // A null or empty selection never reaches deleteCalendars; instead the user gets a toast
        // and the dialog closes at once.
        if (ids == null || ids.size() == 0) {
            showToast(StringDecoder.decode(""));
            dismiss();
        } else {
            CalendarDeleter.deleteCalendars(ids, getContext(),
                this::showErrorIfFailed,
                this::onDeleteResult);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * On failure the dialog stays open, so the user can retry or cancel.
     */
    private void onDeleteResult(boolean result) {
        if (result) {
            showToast(StringDecoder.decode(""));
            dismiss();
        } else {
            showToast(StringDecoder.decode(""));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureWindow();
    }
}
