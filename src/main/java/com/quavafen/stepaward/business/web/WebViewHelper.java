package com.quavafen.stepaward.business.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.obraren.tool.network.RequestFactory;

/** Settings, links and scripts of the app's web pages. */
public final class WebViewHelper {

    private WebViewHelper() {
    }

    /** Turns on what the app's pages need: scripts, storage, wide view; debugging when asked. */
    @SuppressLint("SetJavaScriptEnabled")
    public static void setup(Context context, WebView webView, boolean debug) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        WebView.setWebContentsDebuggingEnabled(debug);
    }

    /** A page of the app's own server: it keeps the title that the app gave it. */
    public static boolean isSpecialUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return host != null && host.equals(Uri.parse(RequestFactory.buildUrl("")).getHost());
    }

    /**
     * A link that is not a web page (another app's scheme) opens in the app that handles it;
     * true when the web view must not load it.
     */
    public static boolean shouldIntercept(Activity activity, String url) {
        if (TextUtils.isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }

    /** Runs a script in the page. */
    public static void runScript(WebView webView, String script) {
        if (webView != null && !TextUtils.isEmpty(script)) {
            webView.evaluateJavascript(script, null);
        }
    }
}
