/*
 * Ends step4 by checking the third switch and starting step5, 200 ms later, with
 * FourthSwitchListener as the next link.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ThirdSwitchListener extends AnimatorListenerAdapter {
    /**
     * Each later listener holds the one before it, so the chain reaches the activity through
     * second.finger.
     */
    final SecondSwitchListener second;

    ThirdSwitchListener(SecondSwitchListener second) {
        this.second = second;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        second.finger.activity.thirdSwitch.setChecked(true);
        second.finger.activity.startAnimatorDelayed(second.finger.step5, new FourthSwitchListener(this));
    }
}
