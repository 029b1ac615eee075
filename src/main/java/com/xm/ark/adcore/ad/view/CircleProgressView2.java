/*
 * Draws one progress arc from the top, clockwise, for a progress value from 0 to 1, with the color
 * and stroke width set by the caller. A caller-supplied ValueAnimator is paused when the view's
 * window is hidden and resumed when it becomes visible again. At exactly 1.0 the arc is not drawn.
 */
package com.xm.ark.adcore.ad.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import com.obraren.step_obraren.StringDecoder;

/**
 * 环形进度
 */
public class CircleProgressView2 extends View {

    private final Paint paint;
    private float progress = 0;
    /**
     * This is half the stroke width and is set only by setProcessWidth; until then the arc touches
     * the measured bounds.
     */
    private float strokeInset;
    private ValueAnimator animator;

    public CircleProgressView2(final Context context) {
        this(context, null);
    }

    public CircleProgressView2(final Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView2(final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CircleProgressView2(
            Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // 初始化画笔
        paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setProgress(@FloatRange(from = 0, to = 1.0f) final float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        if (canvas == null) {
            return;
        }

        // A full progress draws only a transparent color, which leaves the canvas unchanged, so
        // the ring disappears.
        if (progress == 1.0f) {
            canvas.drawColor(Color.TRANSPARENT);
        } else {
            // For example, 0.25 sweeps 90 degrees.
            float degree = progress * 360f;
            canvas.drawArc(
                    strokeInset, strokeInset,
                    getMeasuredWidth() - strokeInset, getMeasuredHeight() - strokeInset,
                    -90, degree,
                    false, paint);
        }
    }

    @Override
    protected void onWindowVisibilityChanged(final int visibility) {
        super.onWindowVisibilityChanged(visibility);

        if (visibility == VISIBLE) {
            // Only a paused animator is resumed; one that was never started stays as it is.
            if (animator != null && animator.isPaused()) {
                animator.resume();
            }
            StringDecoder.decode("");
            StringDecoder.decode("");
        } else {
            // isStarted is also true during a start delay, so an animator waiting to begin is
            // paused as well.
            if (animator != null && animator.isStarted()) {
                animator.pause();
            }
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
    }

    /**
     * The view only pauses and resumes this animator; it neither starts it nor attaches listeners
     * to it.
     */
    public void setAnimator(final ValueAnimator animator) {
        this.animator = animator;
    }

    public void setProcessColor(@ColorInt int color) {
        if (paint == null) {
            return;
        }
        paint.setColor(color);
    }

    public void setProcessWidth(float width) {
        if (paint == null) {
            return;
        }
        paint.setStrokeWidth(width);
        // The stroke width is read back from the paint and halved, so the arc's stroke stays
        // inside the measured bounds.
        strokeInset = paint.getStrokeWidth() / 2;
    }
}
