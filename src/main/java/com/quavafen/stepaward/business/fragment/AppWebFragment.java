/*
 * Hosts a SceneSdkWebView page inside a fragment. newInstance stores the URL and the
 * pull-to-refresh flag as arguments, and onCreate reads them back. initView looks up the web view
 * and initData configures and loads it, so initView must run first; otherwise webView is null and
 * nothing loads. Pause and resume follow both the lifecycle and the user-visible hint. onDestroy
 * destroys and nulls the view, which is why every later call checks for null.
 */
package com.quavafen.stepaward.business.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.xm.ark.adcore.base.views.base.BaseFragment;
import com.xm.ark.adcore.web.SceneSdkWebView;
import com.obraren.step_obraren.StringDecoder;
import com.obraren.stepaward.business.R;

/**
 * 配置了app功能的FragmentWebView
 */

public class AppWebFragment extends BaseFragment {

    /**
     * Bundle keys used by both newInstance and onCreate; the values only round-trip because both
     * sides read the same key fields.
     */
    private static String urlKey = StringDecoder.decode("");
    private static String pullToRefreshKey = StringDecoder.decode("");

    private String url;
    private boolean pullToRefreshEnabled;
    private SceneSdkWebView webView;
    private RefreshCompleteListener completeListener;

    /**
     * The values travel in the arguments bundle rather than in constructor fields, so they survive
     * when the framework recreates the fragment.
     */
    public static AppWebFragment newInstance(String url, boolean pullToRefreshEnabled) {
        final AppWebFragment fragment = new AppWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString(urlKey, url);
        bundle.putBoolean(pullToRefreshKey, pullToRefreshEnabled);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_app_web;
    }

    @Override
    protected void initData() {
        // webView is null if the layout had no matching view or after onDestroy; in both cases
        // nothing is configured or loaded.
        if (webView != null) {
            webView.enablePullToRefresh(pullToRefreshEnabled);
            webView.initWebViewInterface();
            webView.loadWebUrl(url, true);
            // The proxy only reads completeListener when a refresh completes, so
            // setCompleteListener works whether it is called before or after initData.
            webView.setOnRefreshProxyListener(new SceneSdkWebView.OnRefreshProxyListener() {
                @Override
                public void onComplete() {
                    if (completeListener != null) {
                        completeListener.onComplete();
                    }
                }
            });
        }
    }

    @Override
    protected void initView() {
        webView = (SceneSdkWebView) findViewById(R.id.webview);
    }

    /**
     * May be null; onComplete checks before forwarding.
     */
    public void setCompleteListener(RefreshCompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    @Override
    public boolean onBackPressed() {
        // While a web view exists, its answer is returned as is, and the base class is never
        // asked.
        if (webView != null) {
            return webView.onBackPress();
        }
        return super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            url = args.getString(urlKey, "");
            // Missing arguments leave url as the empty string and pull-to-refresh off.
            pullToRefreshEnabled = args.getBoolean(pullToRefreshKey, false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the field makes all later pause, resume, refresh and back calls skip the web
        // view.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A page that is not visible, such as an off-screen pager page, stays paused here;
        // setUserVisibleHint resumes it once it becomes visible.
        if (getUserVisibleHint()) {
            if (webView != null) {
                webView.onResume();
            }
        }
    }

    public void refreshData() {
        if (webView != null) {
            webView.reFreshData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility changes before mIsInitData is set are ignored, and onResume decides instead.
        if (mIsInitData) {
            if (webView != null) {
                if (isVisibleToUser) {
                    webView.onResume();
                } else {
                    webView.onPause();
                }
            }
        }
    }

    /**
     * Told each time the web view finishes a pull-to-refresh.
     */
    public interface RefreshCompleteListener {
        void onComplete();
    }

}
