package com.xm.ark.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

/**
 * A full-screen dialog without a title, with its own layout when one is given; it keeps the
 * activity that shows it.
 */
public class CustomDialog extends Dialog {
    protected Activity activity;
    private final int layoutId;

    public CustomDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.layoutId = 0;
    }

    public CustomDialog(Activity activity, int layoutId) {
        super(activity, android.R.style.Theme_Translucent_NoTitleBar);
        this.activity = activity;
        this.layoutId = layoutId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (layoutId != 0) {
            setContentView(layoutId);
        }
    }
}
