/*
 * Runs a four-step on-screen guide. showStep records the step, cancels pending timers, shows only
 * that step's view, writes stored flags and sends a tracking event. Steps 1 to 3 then schedule a
 * chain: after stepDuration a hide task makes the guide invisible and starts the next step
 * hideDelay later. The next button moves one step forward by hand, and at step 4 it closes the
 * guide and reports -1 to the StepListener. currentStep is static, so every instance shares the
 * same progress.
 */
package com.quavafen.wallpaper.realpage.details.view.real;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rn.io.utils.PrefUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.databinding.ViewUserGuideRealBinding;
import com.quavafen.wallpaper.utils.EventTracker;
import com.quavafen.wallpaper.utils.MMVK;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.obraren.step_obraren.StringDecoder;

import unnamed.ControlStateRecorder;

public class LazyUserGuideView extends ConstraintLayout {

    private StepListener stepListener;
    private ViewUserGuideRealBinding binding;

    /**
     * Static and starting at 0, so all guide views share one counter; it runs from 0 up to 5, and
     * 5 means the guide was closed.
     */
    private static int currentStep;
    /**
     * Milliseconds a step stays visible before its hide task runs.
     */
    int stepDuration = 4000;
    /**
     * Milliseconds between the hide task and the next step when the user has not clicked.
     */
    int hideDelay = 2000;
    /**
     * Set by the next button and cleared at the end of showStep; the hide task reads it to choose
     * an immediate or delayed next step.
     */
    boolean clicked = false;

    public LazyUserGuideView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public LazyUserGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LazyUserGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View inflate = inflate(context, R.layout.view_user_guide_real, this);
        binding = ViewUserGuideRealBinding.bind(inflate);
        binding.nextButton.setOnClickListener(v -> onNextClick(v));
    }

    @SensorsDataInstrumented
    private void onNextClick(View view) {
        clicked = true;
        // Example: with currentStep 2, a click shows step 3, and with 0 it shows step 1. After the
        // close branch currentStep is 5, so later clicks match neither branch and only the click
        // tracking runs.
        if (currentStep == 4) {
            currentStep++;
            if (stepListener != null) {
                // -1 tells the listener the guide has finished rather than moved to a step.
                stepListener.onStepChanged(-1);
            }
            // Hides the root and drops both click listeners, so a closed guide cannot be clicked
            // into another step.
            binding.getRoot().setVisibility(GONE);
            binding.getRoot().setOnClickListener(null);
            binding.nextButton.setOnClickListener(null);
            ControlStateRecorder.record(4);
            EventTracker.track(StringDecoder.decode(""), true);
        } else if (currentStep < 4) {
            showStep(currentStep + 1);
        }
        // Click tracking runs on every path, including clicks that change nothing.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Removes every timed task so that a step shown by hand is not followed by a leftover timer
     * from the previous step.
     */
    private void cancelPendingSteps() {
        ThreadUtils.removeFromUiThread(hideTask);
        ThreadUtils.removeFromUiThread(step2Task);
        ThreadUtils.removeFromUiThread(step3Task);
        ThreadUtils.removeFromUiThread(step4Task);

        // The view stays invisible until showStep makes it visible again at its end.
        setVisibility(INVISIBLE);
        binding.nextButton.setVisibility(INVISIBLE);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private Runnable hideTask;

    // Hides the guide, then runs the next step at once if the user clicked, otherwise after hideDelay.
    private Runnable wrapWithAutoHide(Runnable next) {
        // The field is replaced on each call, so cancelPendingSteps can remove only the most
        // recently created hide task.
        hideTask = new Runnable() {
            @Override
            public void run() {
                setVisibility(INVISIBLE);
                if (clicked) {
                    ThreadUtils.runInUIThread(next);
                } else {
                    ThreadUtils.runInUIThreadDelayed(next, hideDelay);
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        };
        for (int i = 0; i < 10; i++) {}
        return hideTask;
    }

    /**
     * These are final fields, so the same Runnable instances are both scheduled and later removed.
     */
    private final Runnable step2Task = this::showStep2;
    private final Runnable step3Task = this::showStep3;
    private final Runnable step4Task = this::showStep4;

    private void showStep(int step) {
        // currentStep is set before the timers are cleared, so the next button sees the new step
        // at once.
        currentStep = step;
        cancelPendingSteps();
        if (step == 1) {
            binding.step1View.setVisibility(VISIBLE);
            binding.step2View.setVisibility(GONE);
            binding.step3View.setVisibility(GONE);
            binding.step4View.setVisibility(GONE);
            MMVK.INSTANCE.putBoolean(StringDecoder.decode(""), true);
            MMVK.INSTANCE.putBoolean(StringDecoder.decode(""), true);
            PrefUtils.putBoolean(StringDecoder.decode(""), true);
            EventTracker.track(StringDecoder.decode(""), false);
            // Step 1 timeline: at 4000 ms the hide task makes the guide invisible, and at 6000 ms
            // step 2 appears, unless a click has already moved it on.
            ThreadUtils.runInUIThreadDelayed(wrapWithAutoHide(step2Task), stepDuration);
        } else if (step == 2) {
            binding.step1View.setVisibility(GONE);
            binding.step2View.setVisibility(VISIBLE);
            binding.step3View.setVisibility(GONE);
            binding.step4View.setVisibility(GONE);
            MMVK.INSTANCE.putBoolean(StringDecoder.decode(""), true);
            EventTracker.track(StringDecoder.decode(""), false);
            ThreadUtils.runInUIThreadDelayed(wrapWithAutoHide(step3Task), stepDuration);
        } else if (step == 3) {
            binding.step1View.setVisibility(GONE);
            binding.step2View.setVisibility(GONE);
            binding.step3View.setVisibility(VISIBLE);
            binding.step4View.setVisibility(GONE);
            MMVK.INSTANCE.putBoolean(StringDecoder.decode(""), true);
            EventTracker.track(StringDecoder.decode(""), false);
            ThreadUtils.runInUIThreadDelayed(wrapWithAutoHide(step4Task), stepDuration);
        } else if (step == 4) {
            // When the stored flag read here is already true, the method returns before the
            // visibility and listener code. The guide stays invisible from cancelPendingSteps, and
            // the listener is not told about step 4.
            if (MMVK.INSTANCE.getBoolean(StringDecoder.decode(""))) {
                for (int i = 0; i < 10; i++) {}
                return;
            }
            // Step 4 schedules no timer; only the next button, which now closes the guide, moves
            // past it.
            binding.step1View.setVisibility(GONE);
            binding.step2View.setVisibility(GONE);
            binding.step3View.setVisibility(GONE);
            binding.step4View.setVisibility(VISIBLE);
            MMVK.INSTANCE.putBoolean(StringDecoder.decode(""), true);
            MMVK.INSTANCE.putBoolean(StringDecoder.decode(""), true);
            EventTracker.track(StringDecoder.decode(""), false);
            MMVK.INSTANCE.putBoolean(StringDecoder.decode(""), true);
        }
        // Reached for steps 1 to 4 unless step 4 returned early. Any other value leaves the step
        // views unchanged but still makes the guide visible.
        setVisibility(VISIBLE);
        binding.nextButton.setVisibility(VISIBLE);
        clicked = false;
        // currentStep equals step here, so a step above 4 is never reported to the listener.
        if (currentStep <= 4 && stepListener != null) {
            stepListener.onStepChanged(step);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private void showStep2() {
        showStep(2);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    private void showStep3() {
        showStep(3);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    private void showStep4() {
        showStep(4);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Receives the step number shown, 1 to 4, or -1 when the guide closes.
     */
    public interface StepListener {
        void onStepChanged(int step);
    }
}
