package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The ad pages' web view: the app's scroll-observing DSBridge web view.
 */
public class ObservableWebView extends com.quavafen.stepaward.business.view.ObservableWebView {
    public ObservableWebView(Context context) {
        super(context);
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
