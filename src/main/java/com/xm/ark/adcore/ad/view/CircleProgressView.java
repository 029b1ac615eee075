/*
 * Draws a ring progress indicator: a full background circle plus a progress arc that starts at
 * twelve o'clock and runs clockwise. setProgress maps 0 to 100 onto the sweep angle at once.
 * setProgressWithAnim only records a target; a 0-to-20 ValueAnimator lasting 3 seconds then moves
 * currentProgress toward that target, and it restarts itself on end until the target is reached,
 * so progress climbs by at most 20 units per pass. The completion runnable runs on the update
 * where progress reaches 100. onDraw relies on arcRect, which is built in onSizeChanged.
 */
package com.xm.ark.adcore.ad.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import com.xm.ark.R;

public class CircleProgressView extends View {

    private ValueAnimator animator;

    private RectF arcRect;
    private Paint paint;

    // 背景颜色
    private int backgroundColor;
    // 进度条颜色
    private int progressColor;
    // 进度条的宽度
    private float strokeWidth;
    // 扇形扫过的角度 0 ~ 360
    private float sweepAngle;

    /**
     * The value the animation climbs toward; it is read on every animation frame, so a new target
     * takes effect on a run that is already going.
     */
    private float targetProgress = 0.0f;
    private float currentProgress = 0.0f;
    /**
     * The animator's value at the previous frame, used to turn absolute animated values into
     * per-frame increments.
     */
    private float lastAnimatedValue = 0.0f;

    /**
     * Runs on the update where currentProgress first reaches 100; later updates skip it because
     * the progress is no longer below the target.
     */
    private Runnable completeRunnable;

    private int viewWidth;
    private int viewHeight;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);
        backgroundColor = array.getColor(R.styleable.CircleProgressView_bgColor, Color.WHITE);
        progressColor = array.getColor(R.styleable.CircleProgressView_topColor, Color.BLACK);
        // Without the attribute, the width is 6 raw pixels.
        strokeWidth = array.getDimension(R.styleable.CircleProgressView_strokeWidth, 6);
        array.recycle();

        // 初始化画笔
        initPaint();
    }

    private void startAnimation() {
        // A running animator is left alone; it already picks up the new targetProgress through the
        // field.
        if (animator != null && animator.isRunning()) {
            return;
        }

        // The reset makes the first frame's delta count from 0, so one run adds up to 20 in total.
        lastAnimatedValue = 0.0f;
        animator = ObjectAnimator.ofFloat(0, 20).setDuration(3000);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // If the target has not yet been reached, a fresh run is posted rather than
                // started inside this end callback.
                if (currentProgress < targetProgress) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            startAnimation();
                        }
                    });
                }
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                float delta = animatedValue -  lastAnimatedValue;
                if (currentProgress < targetProgress) {
                    // This clamps to the target. For example, current 95, target 100 and delta 7
                    // give 100.
                    currentProgress = Math.min(currentProgress + delta, targetProgress);
                    setProgress(currentProgress);
                    if (currentProgress >= 100 && completeRunnable != null) {
                        completeRunnable.run();
                    }
                }
                lastAnimatedValue = animatedValue;
            }
        });
        animator.start();
    }

    private void initPaint() {
        paint = new Paint();

        // 抗锯齿
        paint.setAntiAlias(true);
        // 图像抖动处理
        paint.setDither(true);
        // 设置画笔线条宽度
        paint.setStrokeWidth(strokeWidth);
        // 设置画笔为空心
        paint.setStyle(Paint.Style.STROKE);
        // 设置两端是一个半圆形
        paint.setStrokeCap(Paint.Cap.ROUND);
        // 线条连接处为圆角
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // 画背景圆环
        paint.setColor(backgroundColor);
        // The background ring is drawn first so that the progress arc paints over it.
        canvas.drawArc(arcRect, 0, 360, false, paint);

        // 画扇形
        paint.setColor(progressColor);
        // -90 degrees puts the arc's start at the top, and a positive sweep runs clockwise.
        canvas.drawArc(arcRect, -90, sweepAngle, false, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewWidth = w;
        viewHeight = h;

        // The rectangle is inset by half the stroke so that the stroke is not clipped at the
        // view's edges.
        float halfStrokeWidth = strokeWidth / 2;

        arcRect = new RectF(
                halfStrokeWidth,
                halfStrokeWidth,
                viewWidth - halfStrokeWidth,
                viewHeight - halfStrokeWidth);
    }

    public void setCompleRunnable(Runnable runnable) {
        this.completeRunnable = runnable;
    }

    /**
     * 设置进度
     * @param progress 进度 0 ~ 100
     */
    public void setProgress(@FloatRange(from = 0, to = 100) float progress) {
        // For example, 25 becomes 90 degrees; anything over 100 is capped at a full circle.
        sweepAngle = Math.min(360, progress / 100 * 360);
        invalidate();
    }

    /**
     * 用动画效果设置进度
     * @param progress 进度 0 ~ 100
     */
    public void setProgressWithAnim(@FloatRange(from = 0, to = 100) float progress) {
        targetProgress = progress;
        // Starting is deferred to the view's message queue; currentProgress is never lowered here,
        // so a lower target simply stops the climb.
        post(new Runnable() {
            @Override
            public void run() {
                startAnimation();
            }
        });
    }

}
