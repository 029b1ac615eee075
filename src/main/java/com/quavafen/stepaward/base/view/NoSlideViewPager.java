/*
 * ViewPager that ignores swipe gestures: it never intercepts touches from its children and
 * consumes its own touches without paging, so pages change only through code.
 */
package com.quavafen.stepaward.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoSlideViewPager extends ViewPager {
    public NoSlideViewPager(Context context) {
        super(context);
    }

    public NoSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        //不拦截触摸事件
        return false;
    }

    /**
     * Returning true marks the event as handled, so it is not passed back to the parent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //消费触摸事件，不做滑动处理
        return true;
    }
}
