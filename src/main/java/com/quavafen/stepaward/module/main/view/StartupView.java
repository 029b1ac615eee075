package com.quavafen.stepaward.module.main.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.quavafen.stepaward.R;
import com.xm.ark.ext.AdWorkerExt;

import unnamed.AdLoader2;

/**
 * The start screen: the app's splash (name and a progress bar). {@link #playAnimation()} fills
 * the bar and then hands on to the finish callback; {@link #start()} shows the splash ad of the
 * position given, and hands on when the ad closes or none comes. The callback runs once.
 */
public class StartupView extends FrameLayout {

    /** How long the splash's progress runs. */
    public static final long SPLASH_MILLIS = 1500L;

    private final View splashLayout;
    private final ProgressBar progressBar;
    private final ViewGroup adContainer;
    private Runnable finishCallback;
    private String adPosition;
    private boolean finished;
    private ValueAnimator animator;
    private AdWorkerExt adWorker;

    public StartupView(Context context) {
        this(context, null);
    }

    public StartupView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_startup, this, true);
        splashLayout = findViewById(R.id.startup_splash_layout);
        progressBar = findViewById(R.id.startup_progress);
        adContainer = findViewById(R.id.startup_ad_container);
    }

    public void setFinishCallback(Runnable finishCallback) {
        this.finishCallback = finishCallback;
    }

    public void setAdPosition(String adPosition) {
        this.adPosition = adPosition;
    }

    /** Shows the splash over whatever the screen showed before. */
    public void showSplash() {
        splashLayout.setVisibility(VISIBLE);
        adContainer.setVisibility(GONE);
    }

    /** Fills the progress bar, then finishes. */
    public void playAnimation() {
        if (animator != null || finished) {
            return;
        }
        showSplash();
        animator = ValueAnimator.ofInt(0, progressBar.getMax());
        animator.setDuration(SPLASH_MILLIS);
        animator.addUpdateListener(a -> progressBar.setProgress((Integer) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                finish();
            }
        });
        animator.start();
    }

    /** Shows the splash ad of the position set; finishes when it closes or fails. */
    public void start() {
        if (TextUtils.isEmpty(adPosition) || !(getContext() instanceof Activity)) {
            playAnimation();
            return;
        }
        adContainer.setVisibility(VISIBLE);
        adWorker = AdLoader2.createAdWorker((Activity) getContext(), adPosition, adContainer,
                () -> {
                    adWorker.show((Activity) getContext());
                    return null;
                },
                msg -> finish(),
                error -> finish(),
                null,
                this::finish);
        adWorker.load();
    }

    private Object finish() {
        if (!finished) {
            finished = true;
            if (finishCallback != null) {
                finishCallback.run();
            }
        }
        return null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        if (adWorker != null) {
            adWorker.destroy();
        }
    }
}
