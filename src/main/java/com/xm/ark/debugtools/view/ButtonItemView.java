/*
 * A list row that shows one tappable label for a debug button item. bindItem stores the model and
 * copies its title into the label. The click listener set up in the constructor passes each tap to
 * the model's setting callback, so a tap on an unbound row is only reported to the click tracker.
 */
package com.xm.ark.debugtools.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.debugtools.R;
import com.xm.ark.debugtools.model.subitem.DebugModelItemButtonFac.DebugModelItemButton;

/**
 * 按钮
 */
public class ButtonItemView extends LinearLayout {

    /**
     * The inflated label is both the visible title and the click target.
     */
    private TextView buttonText;

    /**
     * Null until bindItem runs; the click handler checks it so that unbound rows ignore taps.
     */
    private DebugModelItemButton buttonItem;

    public ButtonItemView(Context context) {
        this(context, null);
    }

    public ButtonItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ButtonItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come first, because setupClickListener uses the buttonText found there.
        initViews();
        initData();
        setupClickListener();
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_button_item, this);
        buttonText = findViewById(R.id.tv_button);
    }

    private void initData() {
    }

    private void setupClickListener() {
        buttonText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (buttonItem != null) {
                    buttonItem.getIDebugModelItemSetting().onClick(getContext());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void bindItem(DebugModelItemButton item) {
        this.buttonItem = item;
        // item is dereferenced directly, so it must not be null.
        buttonText.setText(item.getIDebugModelItemSetting().showTitle());
    }
}
