/*
 * Extends the bridge web view so that one optional callback hears about every scroll change, after
 * the base class has handled it.
 */
package com.quavafen.stepaward.business.view;

import android.content.Context;
import android.util.AttributeSet;

import wendu.dsbridge.DWebView;

public class ObservableWebView extends DWebView {

    public interface ScrollChangedCallback {
        public void onScrolled(int pX, int pY, int oldX, int oldY);
    }

    private ScrollChangedCallback scrollChangedCallback;

    public ObservableWebView(Context context) {
        super(context);
    }

    public ScrollChangedCallback getOnScrollChangedCallback() {
        return scrollChangedCallback;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        // Arguments are the new position first, then the old one. Nothing is reported when no
        // callback is set.
        if (scrollChangedCallback != null) scrollChangedCallback.onScrolled(x, y, oldX, oldY);
    }

    public void setOnScrollChangedCallback(final ObservableWebView.ScrollChangedCallback onScrollChangedCallback) {
        this.scrollChangedCallback = onScrollChangedCallback;
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
