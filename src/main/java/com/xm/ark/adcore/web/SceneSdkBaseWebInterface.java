package com.xm.ark.adcore.web;

import android.content.Context;
import android.webkit.WebView;

import com.xm.ark.base.common.IBaseWebViewContainer;

/**
 * The JS interface that the ad pages get: it knows the page's context, web view and container.
 */
public class SceneSdkBaseWebInterface {
    protected final Context context;
    protected final WebView webView;
    protected final IBaseWebViewContainer container;

    public SceneSdkBaseWebInterface(Context context, WebView webView, IBaseWebViewContainer container) {
        this.context = context;
        this.webView = webView;
        this.container = container;
    }
}
