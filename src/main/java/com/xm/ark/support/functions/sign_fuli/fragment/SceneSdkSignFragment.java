/*
 * Hosts a sign-in web page inside a SceneSdkWebView. initView finds the web view and turns on
 * pull-to-refresh; initData then sets up its web interface and ad path and loads a URL built from
 * the URL-encoded startFrom. setStartFrom and setAdPath must therefore be called before initData
 * runs to have any effect. Back presses go to the web view first, and the lifecycle and
 * visibility-hint callbacks pause or resume the web view so it runs only while the page is shown.
 * onDestroy tears the web view down.
 */
package com.xm.ark.support.functions.sign_fuli.fragment;

import android.graphics.Rect;

import androidx.core.widget.NestedScrollView;

import com.xm.ark.adcore.web.SceneSdkWebView;
import com.xm.ark.base.BaseFragment;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.sign_fuli.view.JudgeNestedScrollView;
import com.obraren.step_obraren.StringDecoder;

import java.net.URLEncoder;

public class SceneSdkSignFragment extends BaseFragment {

    private static final String tag = StringDecoder.decode("");

    public static final String KEY_START_FROM = StringDecoder.decode("");

    private Rect visibleRect = new Rect();
    private JudgeNestedScrollView scrollView;

    private SceneSdkWebView webView;

    private String startFrom = StringDecoder.decode("");

    private boolean hideStatusBar = true;

    private SceneAdPath adPath ;

    public static SceneSdkSignFragment newInstance() {
        return new SceneSdkSignFragment();
    }

    /**
     * Encodes startFrom and appends it to a path that NetSeverUtils turns into the full page URL;
     * if encoding throws, an empty value is appended instead.
     */
    private String buildWebUrl(){
        String encodeStartFrom = "";
        try {
            encodeStartFrom = URLEncoder.encode(startFrom, StringDecoder.decode(""));
        } catch (Exception e) {
        }

        return NetSeverUtils.getWebUrl(StringDecoder.decode("") + encodeStartFrom);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.sceneadsdk_sign_fuli_fragment;
    }

    @Override
    protected void initData() {
        // Guards against initData running when initView did not leave a web view, for example
        // after onDestroy cleared it.
        if(webView != null){
            webView.initWebViewInterface();
            webView.setAdPath(adPath);
            webView.loadWebUrl(buildWebUrl(), true);
        }
    }

    @Override
    protected void initView() {
        webView = findViewById(R.id.sign_fuli_webview);
        webView.enablePullToRefresh(true);
    }

    @Override
    public boolean onBackPressed() {
        if(webView != null){
            // When a web view exists, its own back handling decides the result and the base
            // fragment is not consulted.
            return webView.onBackPress();
        }
        return super.onBackPressed();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The web view is destroyed and then nulled, so later callbacks such as onPause or
        // setUserVisibleHint skip it through their null checks.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        if (scrollView != null) {
            scrollView.removeCallbacks(null);
            scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) null);
            scrollView = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(webView != null){
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only when the fragment is visible to the user, so a hidden page, such as one
        // inside a pager, stays paused after the host resumes.
        boolean flag = getUserVisibleHint();
        if (webView != null && flag) {
            webView.onResume();

        }
    }


    /**
     * 设置startFrom
     * @param startFrom
     */
    public void setStartFrom(String startFrom) {
        this.startFrom = startFrom;
    }

    /**
     * 是否隐藏状态栏
     * @param hideStatusBar 是否隐藏状态栏
     */
    public void setIsHideStatusBar(boolean hideStatusBar) {
        this.hideStatusBar = hideStatusBar;
    }

    public void setAdPath(SceneAdPath adPath) {
        this.adPath = adPath;
    }

    @Override
    public void setUserVisibleHint(boolean isUserVisibleHint) {
        super.setUserVisibleHint(isUserVisibleHint);
        boolean isVisible = isUserVisibleHint;
        // Acts only once mIsInitData is set and the view exists; visibility changes before the
        // first data load are ignored.
        if (mIsInitData && webView != null) {
            if (isVisible) {
                webView.onResume();
            } else {
                webView.onPause();
            }
        }
    }

}
