package com.qihoo360.mobilesafe.common.ui.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Stand-in for the 360 UI library's horizontal loading bar (not served): an indeterminate bar.
 */
public class CommonHorizonLoading extends ProgressBar {
    public CommonHorizonLoading(Context context) {
        this(context, null);
    }

    public CommonHorizonLoading(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(true);
    }
}
