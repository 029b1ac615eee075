/*
 * Shows a failure layout centered in the frame, with a refresh button whose taps go to one
 * optional listener and are then reported to the analytics helper. All three constructors run the
 * same setup, so the button already exists before any listener is attached. The listener can be
 * set or replaced at any time because it is only read when a click happens.
 */
package com.quavafen.stepaward.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.stepaward.business.R;

/**
 * 加载失败视图
 */
public class LoadFailView extends FrameLayout {

    private RefreshListener refreshListener;
    private TextView refreshButton;
    public LoadFailView(@NonNull Context context) {
        super(context);
        initView();
    }

    public LoadFailView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LoadFailView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with a null parent drops the layout's own root params. The centered
        // wrap-content params built next decide where it sits instead.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.load_fail_view, null);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        addView(view, layoutParams);
        // The lookup searches the child just added. If the layout has no btn_refresh, the next
        // line throws a NullPointerException.
        refreshButton = findViewById(R.id.btn_refresh);
        refreshButton.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The field is read once into a local, so the null check and the call use the same
                // reference. The click is tracked even when no listener is set.
                RefreshListener localListener = refreshListener;
                if (localListener != null) {
                    localListener.onRefresh();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setOnRefreshListener(RefreshListener listener) {
        this.refreshListener = listener;
    }

    public interface RefreshListener {
        void onRefresh();
    }

}
