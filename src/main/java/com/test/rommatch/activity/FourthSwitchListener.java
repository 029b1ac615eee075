/*
 * Ends step5 by checking the fourth switch, then starts step6 and step7 side by side, each after
 * its own 200 ms delay.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class FourthSwitchListener extends AnimatorListenerAdapter {
    final ThirdSwitchListener third;

    FourthSwitchListener(ThirdSwitchListener third) {
        this.third = third;
    }

    /**
     * step7 carries ResetStepListener, so the reset follows step7's end, not step6's.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        third.second.finger.activity.fourthSwitch.setChecked(true);
        third.second.finger.activity.startAnimatorDelayed(third.second.finger.step6, new PlainAnimatorListener(this));
        third.second.finger.activity.startAnimatorDelayed(third.second.finger.step7, new ResetStepListener(this));
    }
}
