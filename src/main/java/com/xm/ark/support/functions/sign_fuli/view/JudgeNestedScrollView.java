/*
 * NestedScrollView that intercepts a drag only when it is clearly vertical and the content can
 * still scroll in that direction, leaving horizontal or tiny gestures to its children. Travel is
 * reset on ACTION_DOWN and summed over each ACTION_MOVE. needScroll can be switched off through
 * setNeedScroll and is switched back on whenever the first child's measured height changes.
 */
package com.xm.ark.support.functions.sign_fuli.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

public class JudgeNestedScrollView extends NestedScrollView {

    private int childHeight;

    private float lastTouchX;
    private float lastTouchY;

    private float totalDistanceX;
    private float totalDistanceY;

    private int touchSlop = 0;

    private boolean needScroll = true;

    public JudgeNestedScrollView(Context context) {
        this(context, null);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The scaled touch slop is the smallest travel the platform treats as a scroll rather than
        // a tap; it is read from the application context's configuration.
        ViewConfiguration configuration = ViewConfiguration.get(context.getApplicationContext());
        //获取TouchSlop值
        touchSlop = configuration.getScaledTouchSlop();
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                totalDistanceX = 0;
                totalDistanceY = 0;
                lastTouchX = ev.getX();
                lastTouchY = ev.getY();

                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = ev.getX();
                float currentY = ev.getY();
                // scrollToUp is true when the finger moves down the screen, which reveals content
                // above, so it is paired with canScrollVertically(-1); scrollToDown pairs with
                // canScrollVertically(1).
                boolean scrollToUp = (currentY - lastTouchY) > 0;
                boolean scrollToDown = (currentY - lastTouchY) < 0;

                totalDistanceX += Math.abs(currentX - lastTouchX);
                totalDistanceY += Math.abs(currentY - lastTouchY);

                lastTouchX = currentX;
                lastTouchY = currentY;

                // Example: moves of (3,4) then (2,6) give totals X=5 and Y=10, so the gesture
                // counts as vertical; it is intercepted only if 10 reaches touchSlop (with a slop
                // of 8 it does) and the view can scroll that way.
                boolean moveHor = totalDistanceX >= totalDistanceY;
                boolean ellipse = totalDistanceY < touchSlop;

                return !moveHor && !ellipse && needScroll
                        && ((canScrollVertically(-1) && scrollToUp) || (canScrollVertically(1) && scrollToDown));
        }
        // ACTION_DOWN and every other action fall through to the parent, so NestedScrollView keeps
        // its own touch state in sync.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() > 0) {
            View firstChild = getChildAt(0);
            int childHeight = firstChild.getMeasuredHeight();
            // needScroll is restored only when the content height changes, so a
            // setNeedScroll(false) holds until the content is resized.
            if (childHeight != this.childHeight) {
                this.childHeight = childHeight;
                this.needScroll = true;
            }
        }
    }

    /**
     * 设置是否需要滚动
     * @param isNeedScroll
     */
    public void setNeedScroll(boolean isNeedScroll) {
        this.needScroll = isNeedScroll;
    }
}
