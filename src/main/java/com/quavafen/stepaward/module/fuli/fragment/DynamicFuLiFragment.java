/*
 * Replaces the parent's sign-in child with a SceneWebFragment that loads a URL read from the
 * arguments. The parent still calls addSignFragment from onActivityCreated, setUserVisibleHint and
 * FuliFragmentEvent, and those calls resolve to this override. When the child first resumes, the
 * lifecycle observer finds its web view. It then registers a DouYinWebInterface and a WebJsBridge
 * on that view, and the bridge is destroyed with this fragment. The parent's step syncing and
 * EventBus handling still run through the super calls.
 */
package com.quavafen.stepaward.module.fuli.fragment;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.web.DouYinWebInterface;
import com.quavafen.stepaward.business.web.WebJsBridge;
import com.xm.ark.adcore.ad.view.ObservableWebView;
import com.xm.ark.adcore.web.SceneSdkWebView;
import com.xm.ark.adcore.web.SceneWebFragment;
import com.obraren.step_obraren.StringDecoder;

import java.util.List;

import wendu.dsbridge.DWebView;

public class DynamicFuLiFragment extends FuLiFragment {

    /**
     * Looked up on the child's ON_RESUME. If the view is not found, it stays null and the next
     * resume tries again.
     */
    private SceneSdkWebView webView2;
    private SceneWebFragment webFragment;
    private String pageUrl;
    private String pageTitle;
    private boolean initialized = false;
    private WebJsBridge jsBridge2;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // jsBridge2 is null when the child's web view was never found, hence the check.
        if (jsBridge2 != null)
            jsBridge2.destroy();
        Context context = getContext();

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    protected void addSignFragment() {
        // The null check means only one web fragment is ever added, however many visibility
        // changes or events call this.
        if (webFragment == null) {
            webFragment = SceneWebFragment.newInstance();
            // Must run before setUrl, because it fills pageUrl. Without arguments, pageUrl stays
            // null.
            readArguments();
            webFragment.setUrl(pageUrl);
            // Runs before the transaction is committed, so the suffix is set before the child can
            // create its WebView.
            setWebDataDirectory();
            // The observer is attached before the child is added, so its first ON_RESUME is not
            // missed.
            observeLifecycle(webFragment);
            // commitAllowingStateLoss lets the add go ahead even after this fragment's state has
            // been saved.
            getChildFragmentManager().beginTransaction().add(R.id.fuli_fr_container, webFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (webFragment != null) {
            // Forwards visibility to the child so it sees the same hint as this page.
            webFragment.setUserVisibleHint(isVisibleToUser);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private void setWebDataDirectory() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Context context = getContext();
            String processName = getProcessName(context);
            String packageName = getContext().getPackageName();
            // On Android P and later, a process whose name differs from the package name gets a
            // WebView data directory suffix named after that process. This is needed because
            // Android does not let processes share one WebView data directory.
            if (!packageName.equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    private void onWebLifecycleChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            if (webView2 == null) {
                webView2 = (SceneSdkWebView) webFragment.findViewById(R.id.sign_fuli_webview); //签到界面的webView的Id
                if (webView2 != null) {
                    DWebView dWebView = (ObservableWebView) webView2.getWebView();
                    // Both interfaces go on the same DWebView, and the bridge is kept so onDestroy
                    // can release it.
                    dWebView.addJavascriptInterface(new DouYinWebInterface(getContext()));
                    jsBridge2 = new WebJsBridge(requireContext(), webView2.getWebView());
                    dWebView.addJavascriptInterface(jsBridge2);
                }
            }
        }
    }

    private void observeLifecycle(SceneWebFragment fragment) {
        Lifecycle lifecycle = fragment.getLifecycle();
        // The observer reacts only to ON_RESUME. It is never removed, because it lives as long as
        // the child's lifecycle.
        LifecycleEventObserver observer = (source, event) -> onWebLifecycleChanged(source, event);
        lifecycle.addObserver(observer);
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            pageTitle = bundle.getString(StringDecoder.decode(""), "");
            // Unlike pageTitle, pageUrl has no default, so a missing key leaves it null.
            pageUrl = bundle.getString(StringDecoder.decode(""));
        }

        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * 获取当前进程名
     */
    private String getProcessName(Context context) {
        // Returns the processName of the running-process entry whose pid equals this process's
        // pid. It returns null when context is null or no entry matches.
        if (context == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
        List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : processInfoList) {
            if (info.pid == android.os.Process.myPid()) {
                String processName = info.processName;
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return processName;
            }
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return null;
    }
}
