package com.quavafen.stepaward.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

/**
 * A page that runs inside a host activity ({@link HuyiHostActivity}) instead of being one: the
 * host hands itself in through {@link #setActivity}, then forwards its creation and back presses.
 */
public abstract class BaseHuyiActivity {

    protected FragmentActivity activity;

    public void setActivity(@Nullable FragmentActivity activity) {
        this.activity = activity;
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
    }

    /** @return true when the page handled the back press; otherwise the host closes. */
    public boolean onBackPressed() {
        return false;
    }

    /** Closes the host, and with it this page. */
    public void finish() {
        if (activity != null) {
            activity.finish();
        }
    }
}
