/*
 * Runs after step7 ends and schedules the return to the starting state on the activity's handler.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

class ResetStepListener extends AnimatorListenerAdapter {
    final FourthSwitchListener fourth;
    ResetStepListener(FourthSwitchListener fourth) {
        this.fourth = fourth;
    }

    /**
     * Restores the switch states onCreate sets, with only the first one on, and hides the finger
     * image.
     */
    private void resetSwitches() {
        fourth.third.second.finger.activity.firstSwitch.setChecked(true);
        fourth.third.second.finger.activity.secondSwitch.setChecked(false);
        fourth.third.second.finger.activity.thirdSwitch.setChecked(false);
        fourth.third.second.finger.activity.fourthSwitch.setChecked(false);
        fourth.third.second.finger.activity.fingerImage.setVisibility(View.GONE);

    }

    /**
     * Registers step1 and step2 with the activity's AnimatorSet to play together, as
     * startGuideAnimation does.
     */
    private void playPair(ObjectAnimator step1, ObjectAnimator step2) {
        fourth.third.second.finger.activity.animatorSet.play(step1).with(step2);
    }

    /**
     * Posts the reset at 1000 ms and playPair at 3000 ms after step7 ends; onDestroy drops both if
     * the activity goes first.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        fourth.third.second.finger.activity.handler.postDelayed(() -> resetSwitches(), 1000);
        fourth.third.second.finger.activity.handler.postDelayed(() -> playPair(
                fourth.third.second.finger.step1, fourth.third.second.finger.step2), 3000);
    }
}
