package com.qihoo360.mobilesafe.opti.view;

import android.view.View;

/**
 * The "more" text of the AI-clear title row: lists the scan's items again.
 */
final class AIClearActivity$4 implements View.OnClickListener {
    private final AIClearActivity activity;

    AIClearActivity$4(AIClearActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.refreshContent(true);
    }
}
