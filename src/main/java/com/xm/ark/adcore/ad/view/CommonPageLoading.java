/*
 * Fixed-size loading container. It measures itself to a square taken from a dimension resource,
 * whatever the parent's spec. Its visibility drives the child loading image: hiding the container
 * hides that child and stops its AnimationDrawable background, and showing the container starts
 * the animation and reveals the child.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xm.ark.R;

/**
 * 通用加载页面
 */
public class CommonPageLoading extends FrameLayout {

    private int loadingSize;
    private ImageView loadingView;

    public CommonPageLoading(@NonNull Context context) {
        this(context, null);
    }

    public CommonPageLoading(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonPageLoading(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Pixel offset truncates the dimension to whole pixels.
        loadingSize = getResources().getDimensionPixelOffset(R.dimen.sceneadsdk_progress_loading_bg_width);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        loadingView = (ImageView) findViewById(R.id.sceneadsdk_loading_view);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // super runs first so the children still get measured before the container's own size is
        // overridden.
        setMeasuredDimension(loadingSize, loadingSize);
    }

    @Override
    public void setVisibility(int visibility) {
        // Before inflation finishes, loadingView is null and only super's visibility change
        // happens.
        if (loadingView != null) {
            // The child's background must be an AnimationDrawable or null for this cast.
            AnimationDrawable animate = (AnimationDrawable) loadingView.getBackground();
            if (visibility == GONE || visibility == INVISIBLE) {
                loadingView.setVisibility(GONE);
                if (animate != null && animate.isRunning()) {
                    animate.stop();
                }
            } else {
                if (animate != null && !animate.isRunning()) {
                    // The animation starts before the child is shown, so it is already running
                    // when it appears.
                    animate.start();
                }
                loadingView.setVisibility(VISIBLE);
            }
        }
        super.setVisibility(visibility);
    }
}
