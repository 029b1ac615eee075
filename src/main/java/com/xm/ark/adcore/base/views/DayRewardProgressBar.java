/*
 * Shows a ProgressBar, the maximum reward as text, and the current reward as a label that follows
 * the bar's fill position. The child views come from inflated XML and are looked up in
 * onFinishInflate, so setRewardProgress must only be called after inflation. That method stores
 * the percentage that drawChild later uses to shift the label sideways.
 */
package com.xm.ark.adcore.base.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xm.ark.R;

public class DayRewardProgressBar extends RelativeLayout {

    private ProgressBar progressBar;
    private TextView progressText;
    private TextView maxRewardText;
    /**
     * Last integer percentage set by setRewardProgress; it is read during drawing to position the
     * label.
     */
    private int progressPercent;

    public DayRewardProgressBar(Context context) {
        this(context, null);
    }

    public DayRewardProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Centres the progress text horizontally over the current progress position.
    private boolean drawProgressChild(Canvas canvas, View child, long drawingTime) {
        // With a bar width of 300 and a percent of 40, leftOffset is 120; a 60-wide label is then
        // translated by 120 - 30 = 90, which centres it at 120 relative to its laid-out position.
        int leftOffset = progressBar.getWidth() * progressPercent / 100;
        int halfTextWidth = progressText.getWidth()/2;
        canvas.save();
        canvas.translate(leftOffset - halfTextWidth, 0);
        boolean more = super.drawChild(canvas, child, drawingTime);
        canvas.restore();
        return more;
    }

    public void setRewardProgress(int maxReward, int currentReward) {
        // Negative inputs are treated as 0, so they display as 0 and leave percent at 0.
        if (maxReward < 0) {
            maxReward = 0;
        }

        if (currentReward < 0) {
            currentReward = 0;
        }

        maxRewardText.setText(String.valueOf(maxReward));

        int percent = 0;
        // Integer division truncates: max 30 and current 10 give 1000 / 30 = 33.
        if (currentReward > 0 && maxReward > 0) {
            //      max_reward    current_reward
            //       100             x
            percent = currentReward * 100 / maxReward;
        }
        progressPercent = percent;
        progressBar.setProgress(percent);
        progressText.setText(String.valueOf(currentReward));
        // Needed because the label is moved in drawChild rather than through layout, so a new
        // progress value alone would not redraw its position.
        invalidate();
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (child == progressText) {
            return drawProgressChild(canvas, child, drawingTime);
        } else {
            return super.drawChild(canvas, child, drawingTime);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        progressBar = (ProgressBar) findViewById(R.id.day_reward_progress_bar);
        progressText = (TextView) findViewById(R.id.progress_tv);
        maxRewardText = (TextView) findViewById(R.id.max_reward_tv);
    }
}
