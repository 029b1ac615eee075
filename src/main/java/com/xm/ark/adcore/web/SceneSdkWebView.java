package com.xm.ark.adcore.web;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.xm.ark.adcore.ad.view.ObservableWebView;
import com.xm.ark.base.common.ad.SceneAdPath;

/**
 * The ad pages' web view: loads a url, takes the SDK's JS interface, goes back through the page's
 * history on the back key, follows the host's lifecycle and refreshes on demand (when pull to
 * refresh is on), telling the refresh listener when the page has loaded again.
 */
public class SceneSdkWebView extends FrameLayout {
    private ObservableWebView webView;
    private SceneAdPath adPath;
    private String url;
    private boolean pullToRefreshEnabled;
    private boolean refreshing;
    private OnRefreshProxyListener refreshProxyListener;

    public interface OnRefreshProxyListener {
        void onComplete();
    }

    public SceneSdkWebView(Context context) {
        this(context, null);
    }

    public SceneSdkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new ObservableWebView(context);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String finishedUrl) {
                if (refreshing) {
                    refreshing = false;
                    if (refreshProxyListener != null) {
                        refreshProxyListener.onComplete();
                    }
                }
            }
        });
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public WebView getWebView() {
        return webView;
    }

    public void initWebViewInterface() {
        if (webView != null) {
            webView.addJavascriptInterface(new SceneSdkBaseWebInterface(getContext(), webView, null));
        }
    }

    public void setAdPath(SceneAdPath adPath) {
        this.adPath = adPath;
    }

    public void loadWebUrl(String url, boolean clearHistory) {
        this.url = url;
        if (webView == null || TextUtils.isEmpty(url)) {
            return;
        }
        webView.loadUrl(url);
        if (clearHistory) {
            webView.clearHistory();
        }
    }

    public void enablePullToRefresh(boolean enable) {
        pullToRefreshEnabled = enable;
    }

    public void setOnRefreshProxyListener(OnRefreshProxyListener listener) {
        this.refreshProxyListener = listener;
    }

    public void reFreshData() {
        if (pullToRefreshEnabled && webView != null && !TextUtils.isEmpty(url)) {
            refreshing = true;
            webView.reload();
        }
    }

    public boolean onBackPress() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public void onResume() {
        if (webView != null) {
            webView.onResume();
        }
    }

    public void onPause() {
        if (webView != null) {
            webView.onPause();
        }
    }

    public void destroy() {
        if (webView != null) {
            removeView(webView);
            webView.destroy();
            webView = null;
        }
    }
}
