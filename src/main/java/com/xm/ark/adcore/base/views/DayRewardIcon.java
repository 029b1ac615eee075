/*
 * Shows a daily reward icon with a coin label, where the gold icon child repeatedly bounces up
 * into place inside a clipped area. Each bounce animates offsetY from iconSize down to 0 over 1000
 * ms, and drawChild draws only the gold icon shifted by that offset and masked to bounds. When a
 * bounce ends, showRunnable is posted 3000 ms later and calls startAnimation again, so the loop
 * continues while the view is visible. Hiding or detaching the view cancels the animator and
 * removes the pending restart. setReward fills the coin text.
 */
package com.xm.ark.adcore.base.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.xm.ark.R;
import com.xm.ark.adcore.utils.graphics.PxUtils;
import com.obraren.step_obraren.StringDecoder;

public class DayRewardIcon extends RelativeLayout {

    /**
     * Starting downward shift of the gold icon in pixels, taken from PxUtils.dip2px(35); each
     * bounce moves the icon from this offset back to 0.
     */
    private static final int iconSize = PxUtils.dip2px(35);

    private IntEvaluator intEvaluator = new IntEvaluator();
    private View goldIcon;
    private TextView coinText;
    /**
     * Current vertical shift applied to the gold icon only; it is 0 until the animator first
     * updates it, so the icon draws in place before any bounce.
     */
    private int offsetY;
    private ValueAnimator bounceAnimator;

    private Paint maskPaint = new Paint();
    private Paint xferPaint = new Paint();
    private RectF bounds = new RectF();

    /**
     * Kept as a single instance so that removeCallbacks can find and drop the delayed restart
     * posted at the end of each bounce.
     */
    private Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            startAnimation();
        }
    };

    public DayRewardIcon(Context context) {
        this(context, null);
    }

    public DayRewardIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.scenesdk_day_reward_icon_layout, this, true);
        initViews();
    }

    // Draws the child shifted by offsetY and clips it to bounds with a DST_IN mask layer.
    private boolean drawMaskedChild(Canvas canvas, View child, long drawingTime) {
        int maskLayer = canvas.saveLayer(bounds, maskPaint, Canvas.ALL_SAVE_FLAG);
        // The inner save limits the translate to the child draw, so the mask rect drawn below is
        // not shifted as well.
        int checkpoint = canvas.save();
        canvas.translate(0, offsetY);
        boolean more = super.drawChild(canvas, child, drawingTime);
        canvas.restoreToCount(checkpoint);
        // This second layer uses DST_IN, so drawing the opaque rect into it and restoring keeps
        // only icon pixels under the rect; parts pushed below bounds.bottom by offsetY disappear.
        canvas.saveLayer(bounds, xferPaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawRect(bounds, maskPaint);
        // Restoring to maskLayer pops both layers in order: the DST_IN mask is applied first, then
        // the clipped icon is drawn onto the canvas.
        canvas.restoreToCount(maskLayer);
        return more;
    }

    private void updateOffset(ValueAnimator animator) {
        float fraction = (float) animator.getAnimatedValue();
        // IntEvaluator computes iconSize + fraction * (0 - iconSize); with iconSize 70 and
        // fraction 0.5 this gives 35, and at fraction 1 the icon sits at its laid-out position.
        offsetY = intEvaluator.evaluate(fraction, iconSize, 0);
        invalidate();
    }

    private void initViews() {
        goldIcon = findViewById(R.id.gold_icon);
        coinText = (TextView) findViewById(R.id.coin_tv);

        maskPaint.setAntiAlias(true);
        maskPaint.setDither(true);
        maskPaint.setColor(Color.BLACK);
        maskPaint.setStyle(Paint.Style.FILL);

        xferPaint.setAntiAlias(true);
        xferPaint.setDither(true);
        xferPaint.setColor(Color.BLACK);
        xferPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // Only the gold icon gets the offset and the mask; every other child, including the coin
        // text, draws normally.
        if (child == goldIcon) {
            return drawMaskedChild(canvas, child, drawingTime);
        } else {
            return super.drawChild(canvas, child, drawingTime);
        }
    }

    public void startAnimation() {
        // The animator is built once and then reused; its end listener posts showRunnable, which
        // calls back into this method, so each finished bounce schedules the next one.
        if (bounceAnimator == null) {
            bounceAnimator = ObjectAnimator.ofFloat(0, 1);
            bounceAnimator.setInterpolator(new BounceInterpolator());
            bounceAnimator.setDuration(1000);
            bounceAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    postDelayed(showRunnable, 3000);
                }
            });
            bounceAnimator.addUpdateListener(animation -> updateOffset(animation));
        }

        // Skipping start while a bounce is running stops repeat calls, for example from visibility
        // changes, from restarting the bounce partway through.
        if (null != bounceAnimator && !bounceAnimator.isRunning()) {
            bounceAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // The order matters: cancel() also fires onAnimationEnd, which posts showRunnable, so
        // removeCallbacks must come after it to drop that restart.
        if (null != bounceAnimator && bounceAnimator.isRunning()) {
            bounceAnimator.cancel();
        }

        if (null != showRunnable) {
            removeCallbacks(showRunnable);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The mask covers the full width but leaves out the bottom 24dp; if h is 200 and 24dp is
        // 48 px, bounds becomes (0, 0, w, 152).
        int maskHeight = h - PxUtils.dip2px(24);
        bounds.set(0, 0, w, maskHeight);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Becoming visible starts the loop; any other visibility stops it, using the same
        // cancel-then-remove order as on detach.
        if (visibility == VISIBLE) {
            startAnimation();
        } else {
            if (null != bounceAnimator && bounceAnimator.isRunning()) {
                bounceAnimator.cancel();
            }

            if (null != showRunnable) {
                removeCallbacks(showRunnable);
            }
        }
    }

    public void setReward(int reward) {
        if (null != coinText) {
            String rewardText = "";
            // A zero or negative reward leaves the label empty instead of formatting the value.
            if (reward > 0) {
                rewardText = String.format(StringDecoder.decode(""), reward);
            }
            coinText.setText(rewardText);
        }
    }
}
