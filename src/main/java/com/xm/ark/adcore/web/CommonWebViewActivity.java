package com.xm.ark.adcore.web;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.xm.ark.base.BaseActivity;

/**
 * A screen that shows one ad web page, its url given as the extra {@link #KEY_URL}; the back key
 * goes back through the page's history first.
 */
public class CommonWebViewActivity extends BaseActivity {
    public static final String KEY_URL = "url";
    private SceneSdkWebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new SceneSdkWebView(this);
        setContentView(webView);
        webView.initWebViewInterface();
        webView.loadWebUrl(getIntent().getStringExtra(KEY_URL), true);
    }

    @Override
    public void onBackPressed() {
        if (!webView.onBackPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }
}
