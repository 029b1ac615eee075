/*
 * A looping pager that advances one page every three seconds on the main thread. startAutoScroll
 * cancels any pending step before posting a new one. The posted runnable re-arms itself after each
 * step, so at most one step is queued at a time, and stopAutoScroll removes it. Touch moves and
 * releases restart the three-second countdown.
 */
package com.quavafen.stepaward.base.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 轮播广告栏(无限滚动广告栏)
 */
public class AutoScrollLoopViewPager extends LoopViewPager {
    private Handler handler;
    private Runnable scrollRunnable;

    public AutoScrollLoopViewPager(Context context) {
        super(context);
        initPageListener();
    }

    public AutoScrollLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPageListener();
    }

    private void initPageListener() {
        // The handler is bound to the main looper, so page changes run on the UI thread whichever
        // thread built the view.
        handler = new Handler(Looper.getMainLooper());
    }

    public void startAutoScroll() {
        //任何时候启动滚动前都需要先取消
        stopAutoScroll();
        if (handler == null) {
            return;
        }
        //初始化滚动任务
        if (scrollRunnable == null) {
            // The runnable is created once and reused, so that removeCallbacks in stopAutoScroll
            // can find the same instance.
            scrollRunnable = new Runnable() {
                @Override
                public void run() {
                    if (AutoScrollLoopViewPager.this != null) {
                        AutoScrollLoopViewPager.this.setCurrentItem(
                                AutoScrollLoopViewPager.this.getCurrentItem() + 1, true);
                    }
                    startAutoScroll();
                }
            };
        }
        // 3 * 1000 ms is the delay between page advances.
        handler.postDelayed(scrollRunnable, 3 * 1000);
    }

    public void stopAutoScroll() {
        if (handler != null && scrollRunnable != null) {
            handler.removeCallbacks(scrollRunnable);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // ACTION_MOVE restarts the countdown on every move event regardless of the child count, so
        // the timer keeps being pushed back while the user drags.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                startAutoScroll();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                //在有多页的时候启动定时器
                if (getChildCount() >= 2) {
                    startAutoScroll();
                }
        }
        return super.onTouchEvent(ev);
    }
}
