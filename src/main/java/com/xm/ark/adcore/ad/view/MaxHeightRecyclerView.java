/*
 * Caps the RecyclerView's height at the maxHeight attribute. It does this by replacing the height
 * measure spec with AT_MOST maxHeight, so the list can still be shorter; when no positive cap is
 * set, the parent's spec passes through.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.xm.ark.R;

/**
 * 可限制最大高度的 RecyclerView
 */
public class MaxHeightRecyclerView extends RecyclerView {

    /**
     * 0 means no cap; the one-argument constructor never reads attributes, so it stays 0.
     */
    private int maxHeight = 0;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readStyledAttributes(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readStyledAttributes(context, attrs);
    }

    private void readStyledAttributes(Context context, AttributeSet attrs) {
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // getLayoutDimension also accepts match_parent and wrap_content, which are negative and so
        // fail the positive check in onMeasure, leaving no cap.
        maxHeight = arr.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, maxHeight);
        arr.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // This replaces even an EXACTLY spec. For example, a parent's exact 800 with maxHeight 500
        // becomes at most 500.
        heightMeasureSpec = maxHeight > 0 ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) : heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
