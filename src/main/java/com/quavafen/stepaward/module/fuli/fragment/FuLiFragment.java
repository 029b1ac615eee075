/*
 * Hosts a scene SDK sign-in fragment in a wrapper layout and ties step counting to this page's
 * lifecycle. The child is added lazily by addSignFragment, once the view exists and the page is
 * visible, or when a FuliFragmentEvent arrives. When the child first resumes, a WebJsBridge is
 * attached to its web view. EventBus registration in onCreate and unregistration in onDestroy
 * bracket the subscribers for step-type changes and sticky charge rewards. onPause and onResume
 * flip a paused flag in StepSettings, and a resume that follows a pause triggers a StepDataManager
 * sync. Subclasses override addSignFragment to host a different child.
 */
package com.quavafen.stepaward.module.fuli.fragment;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.fragment.BaseFragment;
import com.obbevan.chargelibrary.model.ChargeRewardEvent;
import com.quavafen.stepaward.business.event.FuliFragmentEvent;
import com.quavafen.stepaward.business.event.StepTypeEvent;
import com.quavafen.stepaward.business.web.WebJsBridge;
import com.quavafen.stepaward.module.main.model.MainCacheDataModel;
import com.xm.ark.adcore.ad.view.ObservableWebView;
import com.xm.ark.adcore.web.SceneSdkWebView;
import com.xm.ark.support.functions.sign_fuli.fragment.SceneSdkSignFragment;
import com.obraren.step_obraren.StringDecoder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import unnamed.PollingHelper;
import unnamed.StepDataManager;
import unnamed.StepSettings;
import wendu.dsbridge.DWebView;

public class FuLiFragment extends BaseFragment {

    /**
     * Created at most once, by addSignFragment. While it is null, onBackPressed returns false and
     * visibility is not forwarded.
     */
    private SceneSdkSignFragment signFragment;
    /**
     * Resolved on the child's first ON_RESUME. If the view is not found, it stays null and later
     * resumes retry.
     */
    private SceneSdkWebView webView;
    private View rootView;
    /**
     * 数据缓存工具类
     */
    private MainCacheDataModel mainCacheDataModel;
    private WebJsBridge jsBridge;
    private boolean isHidden = false;
    /**
     * Set in onPause and cleared in onResume, so only a resume that follows a pause resyncs. The
     * first resume after creation does not.
     */
    private boolean isPause = false;
    /**
     * Set in onCreateView. setUserVisibleHint and onActivityCreated add the child only once this
     * is true.
     */
    private boolean viewCreated = false;
    private boolean visibleToUser;

    private boolean chargeReward;


    @Override
    public boolean onBackPressed() {
        // The back press is consumed only when the child exists and itself consumes it.
        boolean b = signFragment != null && signFragment.onBackPressed();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return b;
    }

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
        // The paused flag lives in StepSettings. onResume clears it, and onDestroy sets it again.
        StepSettings.setPaused(getActivity(), true);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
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

    private void observeLifecycle(SceneSdkSignFragment fragment) {
        Lifecycle lifecycle = fragment.getLifecycle();
        // The observer reacts only to ON_RESUME. It is never removed, because it lives as long as
        // the child's lifecycle.
        LifecycleEventObserver observer = (source, event) -> onWebLifecycleChanged(source, event);
        lifecycle.addObserver(observer);
    }

    private void onWebLifecycleChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            if (webView == null) {
                // By ON_RESUME the child's view exists. If the id is still not found, webView
                // stays null and the next resume retries.
                webView = (SceneSdkWebView) signFragment.findViewById(R.id.sign_fuli_webview); //签到界面的webView的Id
                if (webView != null) {
                    DWebView webView2 = (ObservableWebView) webView.getWebView();
                    jsBridge = new WebJsBridge(requireContext(), webView.getWebView());
                    webView2.addJavascriptInterface(jsBridge);
                }
            }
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
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return processName;
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleFuliFragmentEventEvent(FuliFragmentEvent showFuliFragmentEvent) {
        // Any non-null event adds the child, without checking visibility or viewCreated.
        if (showFuliFragmentEvent != null) {
            addSignFragment();
        }

        for (int i = 0; i < 10; i++) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleStepTypeEvent(StepTypeEvent changeAccountEvent) {
        // Skipped entirely while detached, since every StepSettings call needs the activity.
        if (getActivity() != null) {
            int newStepType = changeAccountEvent.getStepType();
            // Only a real change marks the type as changed, unpauses and syncs, and the new type
            // is stored after that sync. For example, with stored type 1 and an event carrying 2,
            // the flag is set, sync runs, then 2 is stored. An event carrying 1 while 1 is stored
            // only rewrites 1.
            if (StepSettings.getStepType(getActivity()) != newStepType) {
                StepSettings.setStepTypeChanged(getActivity(), true);
                StepSettings.setPaused(getActivity(), false);
                StepDataManager.getInstance(getActivity()).sync();
            }

            StepSettings.setStepType(getActivity(), newStepType);
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    protected void addSignFragment() {
        if (signFragment == null) {
            signFragment = SceneSdkSignFragment.newInstance();
            setWebDataDirectory();
            observeLifecycle(signFragment);
            getChildFragmentManager().beginTransaction().add(R.id.fuli_fr_container, signFragment, StringDecoder.decode("")).commitAllowingStateLoss();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        // Covers a page that was already visible when the activity was created. setUserVisibleHint
        // covers a page that becomes visible later.
        if (getUserVisibleHint() && viewCreated)
            addSignFragment();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Subscribe(sticky = true)
    public void onChargeRewardEvent(ChargeRewardEvent event) {
        // With sticky = true, a ChargeRewardEvent posted before register in onCreate is still
        // delivered at registration. No thread mode is given, so EventBus calls this on the
        // posting thread.
        this.chargeReward = true;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, so subscribers stay active even while the
        // view is destroyed.
        EventBus.getDefault().register(this);

        // Syncs step data once at creation, using the activity as context.
        StepDataManager.getInstance(getActivity()).sync();
        StepSettings.init(getActivity());
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        rootView = inflater.inflate(R.layout.fragment_fuli_wrapper, container, false);

        // Set before afterCreateView and before onActivityCreated checks it, so the visibility
        // paths may add the child from here on.
        viewCreated = true;

        afterCreateView();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        // 福利页面销毁时调用
        StepSettings.setPaused(getActivity(), true);

        // Stops PollingHelper when the page is destroyed, alongside marking step counting paused.
        PollingHelper.cancel();

        // jsBridge is null if the child's web view was never found.
        if (jsBridge != null)
            jsBridge.destroy();

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume clears the paused flag, but a sync runs only when a pause came first.
        StepSettings.setPaused(getActivity(), false);
        if (isPause) {
            isPause = false;
            StepDataManager.getInstance(getActivity()).sync();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void initData() {
        // The cache model is built from the current context, so it depends on the fragment being
        // attached when initData runs.
        mainCacheDataModel = new MainCacheDataModel(getContext());
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visibleToUser = isVisibleToUser;
        // The child is added only when visible and once the view exists. Otherwise
        // onActivityCreated or a FuliFragmentEvent adds it later.
        if (visibleToUser && viewCreated)
            addSignFragment();

        if (signFragment != null) {
            // Forwards visibility to the child so its own visible-state handling matches this
            // page.
            signFragment.setUserVisibleHint(isVisibleToUser);
        }
        for (int i = 0; i < 10; i++) {
        }
    }
}
