package com.quavafen.stepaward.business.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obraren.step_obraren.StringDecoder;
import com.quavafen.stepaward.base.fragment.BaseFragment;
import com.xm.ark.adcore.web.SceneSdkWebView;

/** A web tab of the main screen: the ad SDK's web view on the tab's url (argument), loaded when first shown. */
public class SceneSdkWebFragment extends BaseFragment {

    private SceneSdkWebView webView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        webView = new SceneSdkWebView(inflater.getContext());
        return webView;
    }

    @Override
    protected void initData() {
        Bundle args = getArguments();
        if (webView != null && args != null) {
            webView.initWebViewInterface();
            webView.loadWebUrl(args.getString(StringDecoder.decode("")), true);
        }
    }

    @Override
    public boolean onBackPressed() {
        return webView != null && webView.onBackPress();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }
}
