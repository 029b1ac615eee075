/*
 * Linear layout manager that swallows exceptions thrown while laying out children or scrolling
 * vertically, and turns off predictive item animations.
 */
package com.quavafen.stepaward.business.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class QuanLinearLayoutManager extends LinearLayoutManager {

    public QuanLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Any exception from layout is discarded, and the children keep whatever state the failed
        // pass left them in.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {

        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            int result = super.scrollVerticallyBy(dy, recycler, state);
            return result;
        } catch (Exception e) {
            // Reports 0 pixels scrolled, so the RecyclerView treats the scroll as consumed by
            // nothing.
            return 0;
        }
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // Returning false tells RecyclerView to skip the pre-layout pass that predictive
        // animations need.
        return false;
    }

    public QuanLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr,
                                   int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
