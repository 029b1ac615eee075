/*
 * Listens to the activity's opening AnimatorSet, in which step1 and step2 play together, and
 * starts the chain of follow-up steps when that set ends. It holds the activity and all seven step
 * animators, and each later listener reaches them through its fields.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.obraren.step_obraren.StringDecoder;

class FingerGuideListener implements Animator.AnimatorListener {
    final PermissionHwGuideActivity activity;
    final ObjectAnimator step3;
    final ObjectAnimator step4;
    final ObjectAnimator step5;
    final ObjectAnimator step6;
    final ObjectAnimator step7;
    final ObjectAnimator step1;
    final ObjectAnimator step2;

    FingerGuideListener(PermissionHwGuideActivity activity, ObjectAnimator step3, ObjectAnimator step4, ObjectAnimator step5, ObjectAnimator step6, ObjectAnimator step7, ObjectAnimator step1, ObjectAnimator step2) {
        this.activity = activity;
        this.step3 = step3;
        this.step4 = step4;
        this.step5 = step5;
        this.step6 = step6;
        this.step7 = step7;
        this.step1 = step1;
        this.step2 = step2;
    }

    /**
     * When the opening pair ends, the first switch is turned off and step3 starts 200 ms later
     * with SecondSwitchListener, which carries the chain on.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        activity.firstSwitch.setChecked(false);
        activity.startAnimatorDelayed(step3, new SecondSwitchListener(this));
    }

    /**
     * Shows the finger image as the pair begins; ResetStepListener hides it again after step7.
     */
    @Override
    public void onAnimationStart(Animator animation) {
        activity.fingerImage.setVisibility(View.VISIBLE);
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
