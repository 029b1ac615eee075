package com.quavafen.stepaward.business.web;

import android.content.Context;
import android.webkit.WebView;

/** The app's JS methods ({@link BaseWebInterface}) on a web view that has no container page. */
public class WebJsBridge extends BaseWebInterface {

    public WebJsBridge(Context context, WebView web) {
        super(context, web, null);
    }

    public void destroy() {
        destory();
    }
}
