/*
 * LottieAnimationView that catches exceptions from setting a composition, adding listeners,
 * playing, pausing and cancelling, and does not rethrow them. Below Android O (API 26) it does not
 * start animations: playAnimation skips playback, listeners are not registered but instead get one
 * onAnimationEnd posted through BackgroundExecutor 3500 ms later, and cancelAnimation runs when
 * the view is detached.
 */
package com.quavafen.stepaward.base.view;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.obraren.step_obraren.StringDecoder;
import com.obraren.tool.utils.BackgroundExecutor;

/**
 * LottieAnimationView that swallows exceptions thrown by several of its calls.
 */
public class SecurityLottieAnimationView extends LottieAnimationView {
    public SecurityLottieAnimationView(Context context) {
        super(context);
    }

    public SecurityLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SecurityLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setComposition(@NonNull LottieComposition composition) {
        // An exception here is caught and not rethrown, so callers cannot tell whether the
        // composition was applied.
        try{
            super.setComposition(composition);
        }catch (Exception e){
            StringDecoder.decode("");
            String msg = StringDecoder.decode("") + e.getMessage();
        }
    }

    @Override
    public void addAnimatorListener(Animator.AnimatorListener listener) {

        try {
            // From API 26 the listener is registered normally; below it, it is never registered
            // and only gets the synthetic end callback 3500 ms after this call.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                super.addAnimatorListener(listener);
            } else {
                BackgroundExecutor.postDelayed(() -> {
                    /** 不添加到LottieAnimationView的listener中 **/
                    dispatchAnimationEnd(listener);
                }, 3500L);
            }
        } catch (Exception e) {
            StringDecoder.decode("");
            String msg = StringDecoder.decode("") + e.getMessage();
        }

    }

    /**
     * 直接强制回调onAnimationEnd
     */
    private void dispatchAnimationEnd(Animator.AnimatorListener listener) {
        // Passes a stub Animator that reports zero duration and delay and is not running, because
        // no real animator exists to hand the listener.
        listener.onAnimationEnd(new Animator() {
            @Override
            public long getDuration() {
                return 0;
            }

            @Override
            public long getStartDelay() {
                return 0;
            }

            @Override
            public boolean isRunning() {
                return false;
            }

            @Override
            public void setInterpolator(TimeInterpolator timeInterpolator) {

            }

            @Override
            public Animator setDuration(long duration) {
                return null;
            }

            @Override
            public void setStartDelay(long startDelay) {

            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Below API 26 cancelAnimation is called on detach.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            cancelAnimation();
        }
    }

    @MainThread
    @Override
    public void playAnimation() {
        // Below API 26 playback is skipped, which matches the synthetic end callbacks scheduled in
        // addAnimatorListener.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                super.playAnimation();
            } catch (Exception e) {
                StringDecoder.decode("");
                String msg = "" + e.getMessage();
            }
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }

    }

    @Override
    public void pauseAnimation() {
        // Failures are caught and not rethrown, as in the other calls.
        try {
            super.pauseAnimation();
        } catch (Exception e) {
            StringDecoder.decode("");
            String msg = StringDecoder.decode("") + e.getMessage();
        }
    }

    @Override
    public void cancelAnimation() {
        try {
            super.cancelAnimation();
        } catch (Exception e) {
            StringDecoder.decode("");
            String msg = StringDecoder.decode("") + e.getMessage();
        }
    }
}
