/*
 * Inflates the loading layout into this frame and keeps references to its circle, two dialer
 * images and title.
 */
package com.quavafen.wallpaper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavafen.wallpaper.R;

public class LoadingView extends FrameLayout {
    private ImageView dialer1View;
    private ImageView dialer2View;
    private ImageView circleView;
    private TextView titleView;

    public LoadingView(@NonNull Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        // With a null parent the layout's root params are ignored, and addView gives it this
        // FrameLayout's default params, which match the parent in both directions.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.loading_view, null);
        addView(v);

        // The lookups run after addView, so they search the tree that was just attached.
        circleView = findViewById(R.id.iv_circle);
        dialer1View = findViewById(R.id.iv_dialer1);
        dialer2View = findViewById(R.id.iv_dialer2);
        titleView = findViewById(R.id.tv_title);
    }

    public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }
}
