/*
 * Inflates a layout holding an extra-reward number and a total-coin number, and counts both from
 * start to target values when setRewardValues is called. One lazily built 700 ms linear animator
 * drives the count; every frame reads the four start and target fields, and the registered
 * AnimEndListener is told when it finishes. setFlipped turns the view for use on either side of
 * the screen.
 */
package com.xm.ark.adcore.base.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.xm.ark.R;

/**
 * 日常奖励 明细view
 */

public class DayRewardDetailView extends RelativeLayout {

    /**
     * Shared evaluator used on every frame; evaluate returns start + fraction * (end - start)
     * truncated to int.
     */
    private IntEvaluator intEvaluator = new IntEvaluator();
    private ValueAnimator animator;
    private TextView extraRewardText;
    private TextView totalCoinText;
    private View detailTextLayout;
    private int startExtraReward, curRewardCoin;
    private int startTotalCoin, curTotalCoin;
    private AnimEndListener animListener;

    public interface AnimEndListener {
        void onEnd();
    }

    public DayRewardDetailView(Context context) {
        this(context, null);
    }

    public DayRewardDetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.scenesdk_day_reward_detail_float_layout, this, true);
        bindViews();
    }

    /**
     * Example: fraction 0.5, startExtraReward 400 and curRewardCoin 500 give 450; both numbers use
     * the same fraction, so they reach their targets together.
     */
    private void updateAnimValues(ValueAnimator animator) {
        float fraction = animator.getAnimatedFraction();
        int reward = intEvaluator.evaluate(fraction, startExtraReward, curRewardCoin);
        this.extraRewardText.setText(String.valueOf(reward));
        int totalCoin = intEvaluator.evaluate(fraction, startTotalCoin, curTotalCoin);
        this.totalCoinText.setText(String.valueOf(totalCoin));
    }

    private void startAnimation() {
        // Built once and reused; ofInt(0, 1) only supplies a linear 0 to 1 fraction, and the shown
        // values come from the fields.
        if (animator == null) {
            animator = ObjectAnimator.ofInt(0, 1);
            animator.setDuration(700);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(animation -> {
                updateAnimValues(animation);
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (animListener != null) {
                        animListener.onEnd();
                    }
                }
            });
        }
        // A call during a run does not restart it, but the fields are already replaced, so the
        // remaining frames interpolate between the new starts and targets.
        if (!animator.isRunning()) {
            animator.start();
        }
    }

    private void bindViews() {
        extraRewardText = findViewById(R.id.extra_reward);
        totalCoinText = findViewById(R.id.total_coin);
        detailTextLayout = findViewById(R.id.detail_text_layout);
    }

    /**
     * The inner text layout gets the same Y rotation as the container, so at 180 the two turns add
     * up to a full turn and the text is not shown mirrored.
     */
    public void setFlipped(boolean normalState) {
        if (normalState) {
            setRotationY(0);
            detailTextLayout.setRotationY(0);
        } else {
            setRotationY(180f);
            detailTextLayout.setRotationY(180);
        }
    }

    public int getCurRewardCoin() {
        return curRewardCoin;
    }

    public int getCurTotalCoin() {
        return curTotalCoin;
    }

    /**
     * Only seeds the target total; no animation runs.
     */
    public void setCurTotalCoin(int totalCoin) {
        this.curTotalCoin = totalCoin;
    }

    /**
     * The fields are set before startAnimation because every update frame reads them.
     */
    public void setRewardValues(int startReward, int curRewardCoin, int startTotalCoin, int curTotalCoin) {
        this.curRewardCoin = curRewardCoin;
        this.curTotalCoin = curTotalCoin;
        this.startExtraReward = startReward;
        this.startTotalCoin = startTotalCoin;
        startAnimation();
    }

    public void setAnimListener(AnimEndListener animListener) {
        this.animListener = animListener;
    }

}
