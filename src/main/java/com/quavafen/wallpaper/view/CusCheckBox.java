/*
 * Checkable row made of an icon and a text label, where a tap anywhere on the row toggles its
 * checked state. The flag lives in checked, the icon's selected state mirrors it, and one optional
 * listener is told about each real change.
 */
package com.quavafen.wallpaper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.wallpaper.R;

public class CusCheckBox extends LinearLayout implements Checkable {

    /**
     * Starts false; the icon's selection is not set at construction, so it shows whatever the
     * layout gives it until the first change.
     */
    private boolean checked;

    private ImageView icon;

    private TextView content;

    private OnCheckedChangeListener onCheckedChangeListener;

    public CusCheckBox(Context context) {
        this(context, null);
    }

    public CusCheckBox(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CusCheckBox(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {
        CusCheckBox.inflate(context, R.layout.view_custom_checkbox, this);

        icon = findViewById(R.id.cb_icon);
        content = findViewById(R.id.cb_content);

        // A tap flips the state through toggle, so the listener fires once per tap.
        setOnClickListener(v -> {
            toggle();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public boolean isChecked() {
        boolean checked = this.checked;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the current value again does nothing: neither the icon nor the listener is
        // touched, so setChecked(true) called twice notifies only once.
        if (this.checked != checked) {
            this.checked = checked;
            icon.setSelected(this.checked);
            if (onCheckedChangeListener != null) {
                onCheckedChangeListener.onCheckedChanged(CusCheckBox.this, this.checked);
            }
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Only one listener is kept; a new one replaces the old one and null removes it.
     */
    public void setOnCheckedChangeListener(@Nullable OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
        for (int i = 0; i < 10; i++) {}
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CusCheckBox checkBox, boolean isChecked);
    }


}
