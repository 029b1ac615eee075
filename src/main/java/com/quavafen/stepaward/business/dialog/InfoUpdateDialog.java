/*
 * Shows a dialog with two selectable text options and a cancel view, reporting which one was
 * tapped through an UpdateListener. The layout is set and the views bound in the constructor, so
 * setInfo can fill the options any time after construction. Each option click passes the option's
 * current text, and no click dismisses the dialog.
 */
package com.quavafen.stepaward.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.stepaward.business.R;

public class InfoUpdateDialog extends Dialog {

    /**
     * Holds the last pair passed to setInfo, top value at index 0 and bottom at index 1.
     */
    private String[] infoValues = new String[2];

    private TextView topView;
    private TextView bottomView;

    private UpdateListener listener;

    public InfoUpdateDialog(@NonNull Context context) {
        super(context, R.style.TransparentDialog);
        // Setting the content in the constructor lets bindClicks find the views immediately
        // instead of waiting for onCreate.
        setContentView(R.layout.business_dialog_info_update);
        bindClicks();
    }

    private void bindClicks() {
        topView = findViewById(R.id.topView);
        topView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (listener != null) {
                    // Reads the text at click time, so it reflects the latest setInfo call.
                    listener.onTopSelected(topView.getText().toString());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });

        bottomView = findViewById(R.id.bottomView);
        bottomView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBottomSelected(bottomView.getText().toString());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });

        findViewById(R.id.cancelView).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
    }

    public void setListener(UpdateListener listener) {
        this.listener = listener;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Stores both values and, once the views are bound, shows first in the top view and second in
     * the bottom view.
     */
    public void setInfo(String first, String second) {
        this.infoValues[0] = first;
        this.infoValues[1] = second;
        if (topView != null && bottomView != null) {
            topView.setText(first);
            bottomView.setText(second);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * onTopSelected and onBottomSelected receive the tapped option's displayed text; onCancel
     * takes no value.
     */
    public interface UpdateListener {

        void onTopSelected(String info);

        void onBottomSelected(String info);

        void onCancel();
    }
}
