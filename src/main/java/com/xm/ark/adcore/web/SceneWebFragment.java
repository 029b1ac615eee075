/*
 * Hosts a SceneSdkWebView in a fragment and loads a url with the ad path's entrance and source
 * added as parameters. The url must be set with setUrl before initData runs. initData uses a path
 * held back by updateAdPath if one arrived before initialization, otherwise the adPath field.
 * After initialization, each foreground path update reloads the page with the new parameters,
 * while background updates are dropped. Lifecycle callbacks forward resume, pause, destroy and
 * back presses to the web view.
 */
package com.xm.ark.adcore.web;

import android.text.TextUtils;

import com.xm.ark.R;
import com.xm.ark.adcore.base.views.base.BaseFragment;
import com.xm.ark.adcore.utils.common.UrlParamUtils;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.statistics.support.AdPathUpdatable;
import com.obraren.step_obraren.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class SceneWebFragment extends BaseFragment implements AdPathUpdatable {

    private SceneSdkWebView webView;
    private String url;
    private SceneAdPath adPath;
    private SceneAdPath pendingAdPath;

    @Override
    protected int getLayoutId() {
        return R.layout.sceneadsdk_sign_fuli_fragment;
    }

    @Override
    protected void initView() {
        webView = (SceneSdkWebView) findViewById(R.id.sign_fuli_webview);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    protected void initData() {
        if (webView != null) {
            webView.initWebViewInterface();
            // A pending path wins because it came from updateAdPath before the view was ready to
            // take it.
            SceneAdPath targetPath = pendingAdPath != null ? pendingAdPath : adPath;
            webView.setAdPath(targetPath);
            webView.loadWebUrl(appendAdParams(url, targetPath), true);
        }
    }

    @Override
    public void updateAdPath(SceneAdPath adPath, boolean isForeground) {
        new StringBuilder()
                .append(StringDecoder.text("")).append(isForeground)
                .append(StringDecoder.text(""))
                .append(adPath != null ? adPath.toString() : "").toString();
        // Background updates return without touching the web view or the pending path.
        if (!isForeground) {
            StringDecoder.text("");
            return;
        }
        if (!mIsInitData) {
            StringDecoder.text("");
            // Not initialized yet: remember the path for initData
            pendingAdPath = adPath;
            return;
        }
        StringDecoder.text("");
        // Once initialized, the path is applied at once and the page reloads; pendingAdPath keeps
        // whatever value it last had.
        updateAdPathForWebView(adPath);
    }

    private void updateAdPathForWebView(SceneAdPath adPath) {
        // Setting the path and reloading with fresh parameters keeps the web view's path and the
        // url's parameters in step.
        webView.setAdPath(adPath);
        webView.loadWebUrl(appendAdParams(url, adPath), true);
    }

    // Appends the ad path's entrance and source to the url as parameters
    private String appendAdParams(String url, SceneAdPath adPath) {
        // A null or empty url is returned unchanged, with no parameters added.
        if (TextUtils.isEmpty(url)) return url;
        // A null path becomes a fresh SceneAdPath so the getters below can be called; the added
        // values then come from its defaults.
        if (adPath == null) adPath = new SceneAdPath();
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.text(""), adPath.getActivityEntrance());
        params.put(StringDecoder.text(""), adPath.getActivitySource());
        return UrlParamUtils.addParams(url, params);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before initData, visibility changes are ignored; afterwards the web view is resumed or
        // paused to match the fragment's visibility.
        if (mIsInitData && webView != null) {
            if (isVisibleToUser) {
                webView.onResume();
            } else {
                webView.onPause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only while visible to the user, so a fragment hidden through setUserVisibleHint
        // stays paused when its host resumes.
        if (getUserVisibleHint() && webView != null) {
            webView.onResume();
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
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
            // Clearing the field makes later lifecycle calls skip the web view and lets
            // onBackPressed fall back to the base behavior.
            webView = null;
        }
    }

    @Override
    public boolean onBackPressed() {
        // While the web view exists, its onBackPress result decides whether the press is consumed.
        return webView != null ? webView.onBackPress() : super.onBackPressed();
    }

    /**
     * The instance has no url yet; callers must call setUrl before initData runs.
     */
    public static SceneWebFragment newInstance() {
        SceneWebFragment fragment = new SceneWebFragment();
        return fragment;
    }

}
