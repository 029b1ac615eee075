/*
 * Attaches to step6 and overrides no callbacks, so step6 triggers nothing when it ends.
 */
package com.test.rommatch.activity;

import android.animation.AnimatorListenerAdapter;

class PlainAnimatorListener extends AnimatorListenerAdapter {
    final FourthSwitchListener fourth;

    PlainAnimatorListener(FourthSwitchListener fourth) {
        this.fourth = fourth;
    }
}
