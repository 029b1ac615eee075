package com.quavafen.stepaward.business.web;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** A chrome client that hands the page's file choosers to its page; subclasses follow the progress. */
public class ProgressWebChromeClient extends WebChromeClient {

    /** The page that picks files for the web page. */
    public interface FileChooserCallback {
        void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback);

        void openFileChooserCallBack(ValueCallback<Uri> filePathCallback, String type);
    }

    private final FileChooserCallback callback;

    public ProgressWebChromeClient(FileChooserCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        callback.showFileChooserCallBack(filePathCallback);
        return true;
    }

    /** The file chooser of WebViews before Android 5. */
    public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
        callback.openFileChooserCallBack(filePathCallback, acceptType);
    }
}
