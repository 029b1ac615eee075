package com.qihoo360.mobilesafe.opti.view;

import android.view.View;

/**
 * The left button of the AI-clear screen: leaves the screen without cleaning.
 */
final class AIClearActivity$2 implements View.OnClickListener {
    private final AIClearActivity activity;

    AIClearActivity$2(AIClearActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
