/*
 * Drives a timed onboarding overlay of up to three guide panels, using boolean flags in MMVK (and
 * one in PrefUtils) to remember which steps were already seen. Each step posts the next one
 * through ThreadUtils with a 2000 or 4000 ms delay: first panel, then second, then third. The
 * chain stops early when a flag shows a step was already handled. Calling setGuideActive(false,
 * ...) hides the view and cancels every posted step runnable, and the steps themselves call it
 * before showing a panel so that no stale timer fires on top of the new one.
 */
package com.quavafen.wallpaper.realpage.details.view.real;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rn.io.utils.PrefUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.databinding.ViewUserGuideBinding;
import com.quavafen.wallpaper.utils.MMVK;
import com.quavafen.wallpaper.utils.EventTracker;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.obraren.step_obraren.StringDecoder;

import unnamed.ControlStateRecorder;

public class UserGuideView extends ConstraintLayout {

    public interface GuideListener {
        void onGuideDone();
    }

    private GuideListener listener;
    /**
     * Set to 1, 2 or 3 as each panel appears; because it is static, every instance of this view
     * shares the same value.
     */
    private static int guideStep;

    private ViewUserGuideBinding binding;

    public UserGuideView(@NonNull Context context) {
        super(context);
        inflate(context);
    }

    public UserGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context);
    }

    public UserGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context);
    }

    /**
     * Each step is kept as one fixed Runnable instance, so the exact object that was posted can
     * later be removed by setGuideActive(false, ...).
     */
    private final Runnable advanceAction = () -> advanceToStep();
    private final Runnable dismissAction = () -> resetAfterDelay();
    private final Runnable hideAction = () -> hideWithDelay();
    private final Runnable emptyAction = () -> {};
    private final Runnable stepAction = () -> runGuideFlow();
    private final Runnable nextStepAction = () -> showNextStep();
    private final Runnable fallbackAction = () -> showFallbackStep();

    /**
     * Hides the view and both second-panel variants, then retries the second-to-third transition
     * through showNextStep 2000 ms later.
     */
    private void resetAfterDelay() {
        setVisibility(INVISIBLE);
        binding.secondGuide.setVisibility(GONE);
        binding.secondGuideAlt.setVisibility(GONE);

        ThreadUtils.runInUIThreadDelayed(nextStepAction, 2000);
    }

    private void hideWithDelay() {
        setVisibility(INVISIBLE);

        ThreadUtils.runInUIThreadDelayed(nextStepAction, 2000);
    }

    @SensorsDataInstrumented
    private void onRootClicked(View view) {
        // A click collapses the overlay to GONE only when it is INVISIBLE; a visible overlay stays
        // as it is, but every click is still reported to the analytics helper.
        if (binding.getRoot().getVisibility() == INVISIBLE) {
            binding.getRoot().setVisibility(GONE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void inflate(Context context) {
        // Inflates the layout with this view as its parent and binds it; every constructor calls
        // this, so binding is set before any other method runs.
        binding = ViewUserGuideBinding.bind(ViewGroup.inflate(context, R.layout.view_user_guide, this));
        binding.getRoot().setOnClickListener(view -> onRootClicked(view));
    }

    /**
     * Stores the listener in both branches. True shows the guide only while the checked flag is
     * false; false hides the view and cancels all seven step runnables.
     */
    public void setGuideActive(boolean active, GuideListener listener) {
        this.listener = listener;
        if (active) {
            if (!MMVK.INSTANCE.getBoolean(StringDecoder.decode(""))) {
                showGuide();
            }
        } else {
            setVisibility(GONE);

            ThreadUtils.removeFromUiThread(advanceAction);
            ThreadUtils.removeFromUiThread(hideAction);
            ThreadUtils.removeFromUiThread(dismissAction);
            ThreadUtils.removeFromUiThread(emptyAction);
            ThreadUtils.removeFromUiThread(stepAction);
            ThreadUtils.removeFromUiThread(nextStepAction);
            ThreadUtils.removeFromUiThread(fallbackAction);
        }
    }

    /**
     * Step one: when the checked flag is false, it writes several flags, cancels pending steps,
     * shows the first panel and posts advanceAction for 4000 ms; otherwise it clears a flag and
     * goes straight to showFallbackStep.
     */
    public void showGuide() {
        boolean localStatic = MMVK.INSTANCE.getBoolean(StringDecoder.decode(""));
        if (!localStatic) {
            MMVK.INSTANCE.putBoolean(StringDecoder.decode(""), true);
            PrefUtils.putBoolean(StringDecoder.decode(""), true);
            // Cancelling also sets the view to GONE, which is why VISIBLE is set only after this
            // call.
            setGuideActive(false, listener);
            guideStep = 1;
            setVisibility(VISIBLE);
            MMVK.INSTANCE.putBoolean(StringDecoder.decode(""), true);
            MMVK.INSTANCE.putBoolean(StringDecoder.decode(""), true);

            binding.firstGuide.setVisibility(VISIBLE);
            // With every flag unset, the chain shows the first panel at 0 ms, the second at 6000
            // ms (4000 + 2000) and the third at 12000 ms (6000 + 4000 + 2000).
            ThreadUtils.runInUIThreadDelayed(advanceAction, 4000);

            EventTracker.track(StringDecoder.decode(""), false);
        } else {
            MMVK.INSTANCE.putBoolean(StringDecoder.decode(""), false);
            showFallbackStep();
        }
    }

    /**
     * Hides the view and the second panel, then posts runGuideFlow to run 2000 ms later.
     */
    public void showNextStep() {
        setVisibility(GONE);
        binding.secondGuide.setVisibility(GONE);
        ThreadUtils.runInUIThreadDelayed(stepAction, 2000);
    }

    /**
     * Runs 4000 ms after the first panel appears: hides that panel and, 2000 ms later, tries the
     * second step.
     */
    private void advanceToStep() {
        setVisibility(INVISIBLE);

        binding.firstGuide.setVisibility(GONE);
        ThreadUtils.runInUIThreadDelayed(fallbackAction, 2000);
    }

    /**
     * Step three: returns at once if the first checked flag is true; otherwise it shows the third
     * panel only while the second flag is false, and notifies the listener before the panel
     * becomes visible.
     */
    private void runGuideFlow() {
        boolean localStatic = MMVK.INSTANCE.getBoolean(StringDecoder.decode(""));
        if (localStatic) {
            return;
        }
        boolean localDynamic = MMVK.INSTANCE.getBoolean(StringDecoder.decode(""));
        if (!localDynamic) {
            guideStep = 3;
            setVisibility(VISIBLE);
            StringDecoder.decode("");
            StringDecoder.decode("");
            MMVK.INSTANCE.putBoolean(StringDecoder.decode(""), true);
            MMVK.INSTANCE.putBoolean(StringDecoder.decode(""), true);
            if (listener != null) {
                listener.onGuideDone();
            }

            binding.thirdGuide.setVisibility(VISIBLE);
            // Replaces the root click handler, so from now on any click hides the third panel and
            // the whole view, rather than following the INVISIBLE-only rule in onRootClicked, and
            // records state 4.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    binding.thirdGuide.setVisibility(GONE);
                    setVisibility(GONE);
                    ControlStateRecorder.record(4);
                    EventTracker.track(StringDecoder.decode(""), true);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

            // The posted runnable does nothing when it fires, so no timer hides the third panel;
            // only the click handler above does.
            ThreadUtils.runInUIThreadDelayed(emptyAction, 4000);
            EventTracker.track(StringDecoder.decode(""), false);
        }
    }

    /**
     * Step two: on first entry it marks its flag, then returns if another flag is set; otherwise
     * it cancels pending steps, shows the second panel with its hint and posts showNextStep for
     * 4000 ms. If its flag was already set, it skips straight to runGuideFlow on the UI thread.
     */
    public void showFallbackStep() {
        boolean fallbackShown = MMVK.INSTANCE.getBoolean(StringDecoder.decode(""));
        if (!fallbackShown) {
            guideStep = 2;
            // The flag is written before the early return, so a later call takes the else branch
            // even if no panel was shown.
            MMVK.INSTANCE.putBoolean(StringDecoder.decode(""), true);
            boolean localDynamic = MMVK.INSTANCE.getBoolean(StringDecoder.decode(""));
            if (localDynamic) {
                return;
            }
            setGuideActive(false, listener);
            setVisibility(VISIBLE);
            binding.secondGuide.setVisibility(VISIBLE);
            binding.secondGuideHint.setVisibility(VISIBLE);
            binding.secondGuideAlt.setVisibility(GONE);
            StringDecoder.decode("");
            StringDecoder.decode("");

            ThreadUtils.runInUIThreadDelayed(nextStepAction, 4000);

            EventTracker.track(StringDecoder.decode(""), false);
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
            ThreadUtils.runInUIThread(stepAction);
        }
    }
}
