/*
 * Ends step3 by checking the second switch and starting step4, 200 ms later, with
 * ThirdSwitchListener as the next link.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class SecondSwitchListener extends AnimatorListenerAdapter {
    /**
     * Links back to the first listener, where the activity and all steps are held.
     */
    final FingerGuideListener finger;

    SecondSwitchListener(FingerGuideListener finger) {
        this.finger = finger;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        finger.activity.secondSwitch.setChecked(true);
        finger.activity.startAnimatorDelayed(finger.step4, new ThirdSwitchListener(this));
    }
}
