/*
 * SmartRefreshLayout wrapper that finds its child ObservableWebView with id swipe_target after
 * inflation and hands it to callers under the type they ask for. startRefresh only turns on the
 * pull-to-refresh gesture.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xm.ark.R;

/**
 * 用于拉动刷新的Webview
 */
public class CommonPullToRefreshWebView extends SmartRefreshLayout  {

    private ObservableWebView webView;

    public CommonPullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void bindWebView() {
        webView=(ObservableWebView)findViewById(R.id.swipe_target);
    }

    /**
     * 开始刷新
     */
    public void startRefresh(){
        this.setEnableRefresh(true);
    }


    public   <T extends WebView> T getRefreshableView(){
        // The cast is unchecked; the caller's T must be ObservableWebView or one of its
        // supertypes, or the caller's assignment fails with a ClassCastException.
        return (T) webView;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The lookup comes after super so that the inflated children exist.
        bindWebView();
    }

}
