/*
 * A ScrollView that passes each scroll-position change to one optional listener, after the
 * framework's own handling has run.
 */
package com.quavafen.stepaward.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * @description 带有回调接口的滚动控件
 */
public class CallBackScrollView extends ScrollView {
    public CallBackScrollView(Context context) {
        super(context);
    }

    public CallBackScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private ScrollListener listener;

    public CallBackScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener set, the view scrolls like a plain ScrollView.
        if (null != this.listener) {
            listener.onScrollChanged(l,t,oldl,oldt);
        }
    }

    public interface ScrollListener{
        /**
         * l and t are the new horizontal and vertical scroll offsets; oldl and oldt are the
         * previous ones.
         */
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setListener(ScrollListener listener) {
        this.listener = listener;
    }
}
