/*
 * Drives a pull-up gesture on a separate move view. On touch down it records the start Y. While
 * dragging, it shifts the move view up by the upward distance and fades this view's background to
 * match. On release, a pull of more than a quarter of the screen height animates the move view off
 * the top and then messages the main handler; a shorter pull animates it back. setMoveView and
 * setMainHandler must be called before touches arrive, since the touch and animation code
 * dereferences both.
 */
package com.obraren.wallpapersdk.media;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that pulls its move view up when dragged upwards and notifies the main handler
 * once the view has been pulled far enough.
 */
public class UnderUpView extends AppCompatImageView {
    /**
     * Physical display height in pixels, or -1 when no WindowManager is available.
     */
    private int screenHeight;
    private Handler mainHandler;
    private View moveView;
    private float touchStartY;

    public UnderUpView(Context context) {
        this(context, null);
    }

    public UnderUpView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnderUpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        screenHeight = getScreenHeight(context);
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return -1;
        }

        Point point = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // On API 17 and up, getRealSize includes system bars, so the height is the full
            // display.
            wm.getDefaultDisplay().getRealSize(point);
        } else {
            wm.getDefaultDisplay().getSize(point);
        }
        return point.y;
    }

    private void animateTo(float y, final boolean notify) {
        ObjectAnimator s = ObjectAnimator.ofFloat(moveView, "translationY", y);
        s.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (getBackground() != null) {
                    // Alpha runs from 200 at rest to 0 when moved a full screen up. For example,
                    // with screenHeight 2000 and translationY -1000, it is (1000 / 2000) * 200 =
                    // 100.
                    getBackground().setAlpha((int) ((screenHeight + moveView.getTranslationY()) / screenHeight * 200));
                }
            }
        });
        s.setDuration(250).start();
        if (notify) {
            s.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The receiving handler tells this message apart by its what value; it is sent
                    // only after a pull past the threshold.
                    mainHandler.obtainMessage(196609).sendToTarget();
                    super.onAnimationEnd(animation);
                }
            });
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = event.getY();
                onAnimationEnd();
                dragMove(touchStartY);
                break;
            case MotionEvent.ACTION_MOVE:
                dragMove(event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settleMove(event.getY());
                break;
            default:
                break;
        }
        // Consuming every event keeps the rest of the gesture (move, up, cancel) coming to this
        // view.
        return true;
    }

    private void settleMove(float y) {
        double threshold = 0.25;
        // With screenHeight 2000 the threshold is 500, so releasing 600 px above the start
        // dismisses, while releasing 400 px above it springs back.
        if ((touchStartY - y) > screenHeight * threshold) {
            // Ends at getTop() minus one screen height; with getTop() 0 that is -2000, fully above
            // the screen.
            animateTo(moveView.getTop() - screenHeight, true);
        } else {
            // Returns translationY to -getTop(), which is 0 when the move view's top is 0.
            animateTo(-moveView.getTop(), false);
        }
    }

    private void dragMove(float y) {
        float offset = touchStartY - y;
        // Clamped so a downward drag leaves the view in place instead of pushing it down.
        if (offset < 0) {
            offset = 0;
        }
        moveView.setTranslationY(-offset);
        if (getBackground() != null) {
            getBackground().setAlpha((int) ((screenHeight + moveView.getTranslationY()) / screenHeight * 200));
        }
    }

    public void setMoveView(View moveView) {
        this.moveView = moveView;
    }

    public void setMainHandler(Handler handler) {
        this.mainHandler = handler;
    }
}
