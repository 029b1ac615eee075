/*
 * Draws a horizontal progress bar from two bitmap resources over a colored round-capped track and
 * animates it toward a target percentage. setProgressWithAnim stores the target and posts
 * startProgressAnimation. That method runs 3-second animator passes, each advancing
 * currentProgress by up to 20 points and chaining another pass until the target is reached. Each
 * step calls setProgress, which turns the percentage into a 0 to 1 fraction and invalidates, and
 * onDraw widens the bitmap fill by that fraction. The drawing rectangles are created in onMeasure,
 * so measuring must happen before the first draw.
 */
package com.xm.ark.adcore.ad.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import com.xm.ark.R;

public class WebTaskProgressView extends View {
    private Paint progressPaint;
    private Bitmap bgBitmap;
    private RectF bgRect;
    private Rect bgSrcRect;
    private Bitmap endBitmap;
    private RectF endRect;
    private Paint bitmapPaint;
    /**
     * The filled share of the bar, from 0 to 1. currentProgress and targetProgress use 0 to 100
     * units.
     */
    private float progressFraction;

    private float targetProgress = 0;
    private float currentProgress = 0;
    private ValueAnimator progressAnimator;
    /**
     * The previous animator value, used to turn the animator's absolute values into per-frame
     * increments.
     */
    private float lastAnimValue = 0;


    private PorterDuffXfermode xferMode;
    private Paint clipPaint;

    private Runnable completeRunnable;


    public WebTaskProgressView(Context context) {
        super(context);
        initResources();
    }

    public WebTaskProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initResources();
    }

    public WebTaskProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initResources();
    }

    private void initResources() {
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(0xFFE1C96C);
        progressPaint.setFilterBitmap(true);
        bgBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.sceneadsdk_web_task_progress_bg);
        endBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.sceneadsdk_web_task_progress_end);
        xferMode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        bitmapPaint = new Paint();
        clipPaint = new Paint();
        endRect = new RectF();
    }

    private void startProgressAnimation() {
        // A pass that is already running picks up a raised target through its end listener, so no
        // second animator is started.
        if (progressAnimator != null && progressAnimator.isRunning()) {
            return;
        }
        // Each pass starts from 0, so its first increment is measured from the start of the pass.
        lastAnimValue = 0;
        progressAnimator = ObjectAnimator.ofFloat(0, 20);
        progressAnimator.setDuration(3000);
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Keep animating in steps until the target is reached, unless cancelled
                if (!cancelled && currentProgress < targetProgress) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            startProgressAnimation();
                        }
                    });
                }
            }
        });
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float current = (float) animation.getAnimatedValue();
                float offset = current - lastAnimValue;
                if (currentProgress < targetProgress) {
                    // Progress is clamped to the target. With a target of 50 starting from 0, the
                    // first pass reaches 20, the second 40, and the third stops at 50 and does not
                    // chain again.
                    currentProgress = Math.min(currentProgress + offset, targetProgress);
                    setProgress(currentProgress);
                    // The callback fires on the update that reaches 100. After that,
                    // currentProgress is no longer below a target of 100, so it is not run again.
                    if (currentProgress >= 100 && completeRunnable != null) {
                        completeRunnable.run();
                    }
                }
                lastAnimValue = current;
            }
        });
        progressAnimator.start();
    }

    private void setProgress(@FloatRange(from = 0, to = 100) float progress) {
        float fraction = progress / 100.0f;
        // Clamps the fraction to 0..1, so a progress of 120 draws a full bar.
        if (fraction < 0) fraction = 0;
        progressFraction = fraction > 1 ? 1 : fraction;
        invalidate();
    }

    public void cancelAnimation() {
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int h = getHeight();
        int w = getWidth();
        // Width of the source area taken from the left of the background bitmap. For example, a
        // 200 x 20 view at fraction 0.5 gives 100.
        int progressWidth = (int) (getWidth() * progressFraction);
        // Destination width: the view width plus half the height, times the fraction. In the same
        // example this is (200 + 10) x 0.5 = 105.
        int bgWidth = (int) ((getWidth() + getMeasuredHeight() / 2) * progressFraction);
        int bmpWidth = getHeight() / 2;
        int bmpHeight = getHeight() / 2;
        progressPaint.setStrokeWidth(h);
        // A line as thick as the view, with round caps, running from half the height to the full
        // width. It draws the whole track behind the fill at any progress.
        canvas.drawLine(bmpWidth, bmpHeight, w, bmpHeight, progressPaint);
        // Only the right edge changes here; left, top and bottom keep the values set in onMeasure.
        bgSrcRect.set(bgSrcRect.left, bgSrcRect.top, progressWidth, bgSrcRect.bottom);
        bgRect.set(bgRect.left, bgRect.top, bgWidth, bgRect.bottom);
        canvas.drawBitmap(bgBitmap, bgSrcRect, bgRect, bitmapPaint);
        // The end bitmap covers the last half-height of the fill (95 to 105 in the example), so it
        // follows the leading edge.
        endRect.set(bgRect.right - bmpWidth, bgRect.top, bgRect.right, bgRect.bottom);
        canvas.drawBitmap(endBitmap, null, endRect, bitmapPaint);


    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without constraints the view takes the background bitmap's size. EXACTLY uses the given
        // size, and AT_MOST caps the bitmap size at it.
        int vW = bgBitmap.getWidth();
        int vH = bgBitmap.getHeight();
        int mW = MeasureSpec.getMode(widthMeasureSpec);
        int sW = MeasureSpec.getSize(widthMeasureSpec);
        int mH = MeasureSpec.getMode(heightMeasureSpec);
        int sH = MeasureSpec.getSize(heightMeasureSpec);
        if (mW == MeasureSpec.EXACTLY) {
            vW = sW;
        } else if (mW == MeasureSpec.AT_MOST) {
            vW = Math.min(vW, sW);
        }

        if (mH == MeasureSpec.EXACTLY) {
            vH = sH;
        } else if (mH == MeasureSpec.AT_MOST) {
            vH = Math.min(vH, sH);
        }

        setMeasuredDimension(vW, vH);
        // These rectangles are created only on the first measure, so their height stays at the
        // first measured height even if later measures differ.
        if (bgRect == null) {
            bgRect = new RectF(0, 0, 0, getMeasuredHeight());
            bgSrcRect = new Rect(0, 0, 0, getMeasuredHeight());
        }
    }

    /**
     * Run from the animator's update callback on the step where progress reaches 100.
     */
    public void setCompleRunnable(Runnable completeRunnable) {
        this.completeRunnable = completeRunnable;
    }

    public void setProgressWithAnim(@FloatRange(from = 0, to = 100) float progress) {
        this.targetProgress = progress;
        // Posting starts the animator on the view's thread. Calling again with a higher target
        // while a pass runs only raises targetProgress, and a target below the current progress
        // never moves the bar back.
        post(new Runnable() {
            @Override
            public void run() {
                startProgressAnimation();
            }
        });
    }
}
