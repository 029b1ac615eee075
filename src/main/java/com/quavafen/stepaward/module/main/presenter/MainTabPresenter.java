/*
 * Runs the main tab screen: it fetches the tab list from MainRequests, saves it as JSON in
 * MainCacheDataModel, and falls back to that cache when the request fails. Either way the list
 * goes through reportAndApplyTabs and, after a delay from DelayTaskScheduler, reaches
 * MainView.setTabs. createTabFragments turns the same beans into one fragment per page and records
 * the home, welfare and mine positions that onTabSelected later compares with. start runs the
 * first tab request, the unread count, the popup flag and the float window setup once. The float
 * window and guide reward only run while both AppPrefs scene flags are false.
 */
package com.quavafen.stepaward.module.main.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.quavafen.stepaward.base.fragment.BaseFragment;
import com.quavafen.stepaward.base.utils.ChannelChecker;
import com.quavafen.stepaward.base.utils.ToastUtils2;
import com.quavafen.stepaward.base.utils.EventTracker2;
import com.quavafen.stepaward.base.utils.ktx.UrlUtilsKt;
import com.quavafen.stepaward.business.ab.floatwindow.FloatWindowABBean;
import com.quavafen.stepaward.business.ab.floatwindow.FloatWindowAbManager;
import com.quavafen.stepaward.business.net.bean.abtest.ABTestMyViewPopUpsInfo;
import com.quavafen.stepaward.business.net.bean.guide.GuideRewardInfo;
import com.quavafen.stepaward.business.utils.SignStateHelper;
import com.quavafen.stepaward.business.web.SceneSdkWebFragment;
import com.quavafen.stepaward.module.battery.BatteryFragment;
import com.quavafen.stepaward.module.dialog.guide.GuideRewardUtils;
import com.quavafen.stepaward.module.dialog.sign.SignTimerController;
import com.quavafen.stepaward.module.fake.clickpick.ClickPickFragment;
import com.quavafen.stepaward.module.fragment.EmptyFragment;
import com.quavafen.stepaward.module.fragment.IdiomFragment;
import com.quavafen.stepaward.module.fuli.fragment.DynamicFuLiFragment;
import com.quavafen.stepaward.module.fuli.fragment.FuLiFragment;
import com.quavafen.stepaward.module.lauch.LaunchActivity;
import com.quavafen.stepaward.module.main.bean.MainTabBean;
import com.quavafen.stepaward.module.main.model.MainCacheDataModel;
import com.quavafen.stepaward.module.main.model.MainRequests;
import com.quavafen.stepaward.module.main.view.MainView;
import com.quavafen.stepaward.module.mine.AuroraMineFragment;
import com.quavafen.stepaward.module.mine.DropMineFragment;
import com.quavafen.stepaward.module.mine.FakeMineFragment;
import com.quavafen.stepaward.module.mine.HappyStepMineFragment;
import com.quavafen.stepaward.module.mine.MineFrag;
import com.quavafen.stepaward.module.mine.PocketStepMineFragment;
import com.quavafen.stepaward.module.mine.RainbowMineFragment;
import com.quavafen.stepaward.module.mine.SumMoreStepMineFragment;
import com.quavafen.stepaward.module.mine.TaurusMineFragment;
import com.quavafen.stepaward.module.mineSetting.SettingMineFragment;
import com.quavafen.stepaward.module.steppage.StepFragment;
import com.xm.ark.adcore.core.AdCoreHelper;
import com.xm.ark.base.utils.device.AppUtils;
import com.obraren.tool.network.response.IResponse;
import com.obraren.step_obraren.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AppManagerHolder;
import unnamed.AppPrefs;
import unnamed.EventTracker;
import unnamed.DelayTaskScheduler;
import unnamed.Presenter;
import unnamed.AdSwitch;
import unnamed.PopUpsRequests;

/**
 * 首页 - 逻辑
 */
public class MainTabPresenter implements Presenter {
    /**
     * Set by start so that a second call does nothing; volatile so a start from another thread
     * sees it.
     */
    private volatile boolean started;
    @Nullable
    private MainView view;
    /**
     * Built on the application context and never replaced; it keeps the last tab list as JSON plus
     * the popup flag and count.
     */
    private final MainCacheDataModel cacheDataModel;
    /**
     * Only the cached-tab path writes this, and it is true when the parsed list has at least one
     * bean; the network path reuses whatever value it already holds.
     */
    private boolean hasTabs;
    /**
     * False from construction; reportAndApplyTabs and applyTabs both return before touching the
     * view while it is true.
     */
    private boolean released;
    @Nullable
    private Context context;
    private boolean firstLoad = true;

    //我的tab在列表中的下标，-1表示没有我的tab
    private int mineTabIndex = -1;
    //福利tab下标
    private int fuliTabIndex = -1;
    /**
     * Starts at 0 and is overwritten only when a type 1 tab with id 0 is built.
     */
    private int homeTabIndex = 0;

    /**
     * Stores the given context for toasts, float window setup and tab arguments, while the cache
     * model keeps only the application context.
     */
    public MainTabPresenter(Context context, MainView view) {
        this.context = context;
        this.cacheDataModel = new MainCacheDataModel(context.getApplicationContext());
        this.view = view;
        this.released = false;
    }

    //加载缓存的tabs数据
    private void loadCachedTabs() {
        // Guards the read in case the model is absent; an empty cached string skips parsing
        // entirely.
        if (cacheDataModel == null) {
            return;
        }

        String result = cacheDataModel.getCachedValue();
        if (!TextUtils.isEmpty(result)) {
            try {
                // Any parse error is caught and printed below, so a corrupt cache leaves the
                // current tabs as they are.
                List<MainTabBean> tabs = JSON.parseArray(result, MainTabBean.class);
                // For example a cached "[]" parses to an empty list, sets hasTabs to false and
                // still passes the empty list on.
                hasTabs = tabs != null && tabs.size() > 0;
                reportAndApplyTabs(tabs);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 上报事件并初始化Tab
     * @param tabs tab数据
     */
    private void reportAndApplyTabs(List<MainTabBean> tabs) {
        // Milliseconds from the recorded launch time to now; a launch stamped 1500 ms ago reports
        // "1500".
        long launchUsed = System.currentTimeMillis() - LaunchActivity.lastLaunchTime;
        EventTracker2.track(StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""), String.valueOf(launchUsed));
        // The timing event is sent even when released, and only the tab update is skipped.
        if (released) {
            return;
        }
        // The view update is deferred, so applyTabs checks released again when the task actually
        // runs.
        DelayTaskScheduler.runDelayed(() -> {
            applyTabs(tabs);
        });
    }

    /**
     * 初始化Tab
     * @param tabs tab数据
     */
    private void applyTabs(List tabs) {
        if (released) {
            return;
        }
        // hasTabs tells the view whether a non-empty list came from the cache, on top of the list
        // itself.
        view.setTabs(tabs, hasTabs);
    }

    /**
     * 请求首页tab配置
     * @param showLoading 失败时是否提示
     * @param report 成功后是否上报并应用tab
     */
    private void requestMainTabs(boolean showLoading, boolean report) {
        // On success a non-null result overwrites the cache before it is applied, so the next
        // failed request falls back to this list.
        MainRequests.requestMainTabs(new IResponse<List<MainTabBean>>() {
            @Override
            public void onSuccess(List<MainTabBean> result) {
                if (result != null && cacheDataModel != null) {
                    cacheDataModel.setCachedValue(JSON.toJSONString(result));
                }
                // With report false the result is only cached and the view is not updated.
                if (report) {
                    reportAndApplyTabs(result);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // A failed request reads the cached list on a background task, which then applies
                // it the same way a fresh result is applied.
                loadCachedTabsAsync();
                if (showLoading) {
                    // The toast is shown only for a refresh that asked for feedback; start passes
                    // false and so fails silently.
                    showToolDialog();
                }
            }
        });
    }

    /**
     * 显示Toast提示
     */
    private void showToolDialog() {
        ToastUtils2.show(context, StringDecoder.decode(""));
    }

    /**
     * 加载缓存的tabs数据
     */
    private void loadCachedTabsAsync() {
        DelayTaskScheduler.runAsync(() -> {
            loadCachedTabs();
        });
    }

    /**
     * 获取浮窗ab数据，并处理
     */
    private void requestFloatWindowAb(FloatWindowAbManager floatWindowAbManager) {
        // The callback checks the view first because it may arrive after the screen has gone.
        floatWindowAbManager.requestFloatWindow(floatWindowABBean -> {
            if (view == null) {
                return;
            }
            //已展示过则不再处理
            if (floatWindowAbManager.isShown(floatWindowABBean)) {
                return;
            }
            // Visibility changes are deferred through the scheduler, just as tab updates are.
            DelayTaskScheduler.runDelayed(() -> applyFloatWindow(floatWindowAbManager, floatWindowABBean));
        });
    }

    /**
     * 应用ab数据，控制浮窗显隐
     * @param floatWindowAbManager
     * @param floatWindowABBean
     */
    private void applyFloatWindow(FloatWindowAbManager floatWindowAbManager, FloatWindowABBean floatWindowABBean) {
        //是否展示小红包
        if (floatWindowAbManager.isEnabled(floatWindowABBean)) {
            // An enabled bean passes its times value to the view; a disabled one hides the window.
            view.setFloatWindowTimes(floatWindowABBean.getTimes());
        } else {
            //不展示小红包
            view.setFloatWindowVisible(false);
        }
    }

    /**
     * 检测新手引导领取奖励
     */
    public void checkGuideRewardInfo() {
        String _t = StringDecoder.decode("") + AppPrefs.getSceneEnabled() +
                StringDecoder.decode("") + AppPrefs.getLoadedFlag();
        // The guide flow runs only while both AppPrefs flags are false and the guide is not
        // finished.
        if (!AppPrefs.getSceneEnabled() && !AppPrefs.getLoadedFlag()) {
            if (!GuideRewardUtils.isFinishGuide()) {
                StringDecoder.decode("");
                // The view is prepared before the reward request is sent, so it does not depend on
                // the response.
                view.prepareGuideReward();
                MainRequests.requestGuideRewardInfo(new IResponse<GuideRewardInfo>() {
                    @Override
                    public void onSuccess(GuideRewardInfo result) {
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                    }
                });
            }
        }
    }

    /**
     * 读取缓存的标记，并将其重置
     */
    public boolean consumeCachedFlag() {
        // Outside channel three this returns false and leaves the stored flag untouched.
        if (!ChannelChecker.isChannelThree()) {
            return false;
        }
        // Read then clear: a stored true is returned once, and the next call returns false until
        // requestPopUpsInfo saves a new value.
        boolean result = cacheDataModel.isFlagSet();
        cacheDataModel.setFlag(false);
        return result;
    }

    public void requestPopUpsInfo() {
        PopUpsRequests.requestPopUps(new IResponse<ABTestMyViewPopUpsInfo>() {

            @Override
            public void onSuccess(ABTestMyViewPopUpsInfo result) {
                // Flag and count are stored together from one response; a failed request keeps the
                // old values.
                cacheDataModel.saveFlagAndCount(result.isPopUps(), result.getNum());
            }

            @Override
            public void onFailure(String code, String msg) {

            }
        });
    }

    //是否要拦截TAB点击
    public boolean shouldIntercept(Context context, int tabType) {
        // Type 6 is consumed here, and handleContext is called before returning true; all other
        // types return false.
        switch (tabType) {
            case 6: {
                handleContext(context);
                return true;
            }
            default: {
                return false;
            }
        }
    }

    private void handleContext(@Nullable Context context) {
    }

    //是否为空白tab
    public boolean isEmptyTab(int tabType) {
        // Types 5 and 6 count as blank; in createTabFragments ids 5 and 6 also get an
        // EmptyFragment.
        switch (tabType) {
            case 5:
            case 6: {
                return true;
            }
            default: {
                return false;
            }
        }
    }

    //是否为特殊tab
    public boolean isSpecialTab(int tabType) {
        // Only 231 is special; in createTabFragments id 231 shares the task fragment with 229.
        switch (tabType) {
            case 231:
                return true;
            default: {
                return false;
            }
        }
    }

    //初始化浮窗ab，并请求浮窗配置
    public void initFloatWindow() {
        // Without a context the manager cannot be initialised, so nothing is requested.
        if (context == null) {
            return;
        }
        // Either AppPrefs flag being true turns off the float window, the inverse of the check in
        // checkGuideRewardInfo.
        if (AppPrefs.getSceneEnabled() || AppPrefs.getLoadedFlag()) {
            return;
        }
        FloatWindowAbManager floatWindowAbManager = FloatWindowAbManager.getInstance();
        // init runs before the request so the manager has its context when the callback runs.
        floatWindowAbManager.init(context);
        requestFloatWindowAb(floatWindowAbManager);
    }

    /**
     * 初始化：请求tab、数量及ab配置
     */
    public void start() {
        // Without a context start returns before setting started, so a later call can still start.
        if (context == null) {
            return;
        }
        if (started) {
            return;
        }
        // The flag is set before any request goes out, so calls made during startup return at
        // once.
        started = true;

        // Fetches tabs and applies them, with no toast on failure.
        refreshTabs(false);
        requestUnreadCount();
        requestPopUpsInfo();
        // Ads are initialised after the three requests are sent and before the float window setup.
        AdSwitch.initAds();

        initFloatWindow();
    }

    public void requestUnreadCount() {
        MainRequests.requestCount(new IResponse<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                StringDecoder.decode("");
                String _t = StringDecoder.decode("") + (result);
                // The count goes into the shared SignStateHelper field; a failed request sets it
                // to 0 instead of keeping an old value.
                SignStateHelper.unreadCount = result;
            }

            @Override
            public void onFailure(String code, String msg) {
                SignStateHelper.unreadCount = 0;
            }
        });
    }

    //展示浮动窗口小红包
    public void showFloatWindow(String type) {
        // Unlike initFloatWindow this path needs the view too and does not call init on the
        // manager.
        if (view == null || context == null) {
            return;
        }
        if (AppPrefs.getSceneEnabled() || AppPrefs.getLoadedFlag()) {
            return;
        }
        FloatWindowAbManager floatWindowAbManager = FloatWindowAbManager.getInstance();
        floatWindowAbManager.requestFloatWindow(floatWindowABBean -> {
            if (floatWindowAbManager.isShown(floatWindowABBean)) {
                return;
            }
            // The type chosen by the caller travels with the bean into the deferred task.
            DelayTaskScheduler.runDelayed(() -> applyFloatWindowState(floatWindowAbManager, floatWindowABBean, type));
        });
    }

    private void applyFloatWindowState(FloatWindowAbManager floatWindowAbManager, FloatWindowABBean floatWindowABBean, String type) {
        // A disabled bean leaves the current visibility unchanged, whereas applyFloatWindow hides
        // it.
        if (!floatWindowAbManager.isEnabled(floatWindowABBean)) {
            return;
        }
        // 是否显示小红包
        boolean isShow = !type.equals(StringDecoder.decode(""));
        view.setFloatWindowVisible(isShow);
    }

    /**
     * 根据场景状态更新tab显示
     */
    public void updateTabState() {
        String _t = StringDecoder.decode("") + AppPrefs.getSceneEnabled() +
                StringDecoder.decode("") + AppPrefs.getLoadedFlag();
        if (view == null) {
            return;
        }
        // Both flags false gives the default tab state, and either flag true gives the scene
        // state.
        if (!AppPrefs.getSceneEnabled() && !AppPrefs.getLoadedFlag()) {
            view.showDefaultTabState();
        } else {
            view.showSceneTabState();
        }
    }

    /**
     * 请求首页tab配置
     */
    public void refreshTabs(boolean showLoading) {
        // Always applies the result; showLoading only decides whether a failure shows a toast.
        requestMainTabs(showLoading, true);
    }

    //福利tab下标
    public int getFuliTabIndex() {
        return fuliTabIndex;
    }
    //点击tab事件
    public void onTabSelected(int position) {
        // Positions come from the last createTabFragments call; a missing welfare tab keeps the
        // index at -1, which no position matches.
        SignStateHelper.isFuliTabSelected = position == fuliTabIndex;
        SignStateHelper.isHomeTabSelected = position == homeTabIndex;
        //福利页面签到浮动入口倒计时
        SignTimerController.getInstance(context).setSignTabVisible(SignStateHelper.isFuliTabSelected);
    }

    /**
     * Returns a new SceneSdkWebFragment for each call; the tab url reaches it through the
     * arguments bundle filled in createTabFragments.
     */
    private BaseFragment createWebFragment(String packageName) {
        return new SceneSdkWebFragment();
    }

    /**
     * Only type 4 beans open an ad; if launching throws, the error is printed and false is
     * returned.
     */
    public boolean openAdTab(@NonNull MainTabBean bean, Context context) {
        //广告tab
        if (bean != null && bean.getType() == 4) {
            try {
                AdCoreHelper.launchAd(context, bean.getStyle());
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public ArrayList<BaseFragment> createTabFragments(@Nullable List<MainTabBean> mainTabBeans) {

        // Null input returns null, not an empty list, so callers must check for it.
        ArrayList mainFragments = new ArrayList<>();

        if (mainTabBeans == null) {
            return null;
        }


        // Sorts the caller's list in place by ascending index, so beans with indices 2, 0, 1 end
        // up as 0, 1, 2 and the list order matches the page order.
        Collections.sort(mainTabBeans, (o1, o2) -> {
            if (o1 != null && o2 != null && (o1.getIndex() > o2.getIndex())) {
                return 1;
            } else {
                return -1;
            }
        });

        // Because dropped beans step i back, each recorded index equals the fragment's position:
        // with beans [unknown id, id 0], the first is removed, i returns to 0 and id 0 gets index
        // 0.
        for (int i = 0; i < mainTabBeans.size(); i++) {

            Bundle bundle = new Bundle();
            MainTabBean mainTabBean = mainTabBeans.get(i);
            // Type 1 picks a page by id, type 2 builds a web page and type 4 uses an empty
            // placeholder, with the ad itself opened by openAdTab; any other type makes no page.
            int type = mainTabBean.getType();
            Fragment fragment = null;

            if (type == 1) {
                switch (mainTabBean.getId()) {
                    case 0: {
                        // Id 0 is both the home and the welfare tab, so selecting it sets both
                        // SignStateHelper flags.
                        fuliTabIndex = i;
                        homeTabIndex = i;
                        fragment = new FuLiFragment();
                        break;
                    }
                    case 3:
                    case 119: {
                        // Ids 3, 119, 8 and 20 all claim the mine position, and the last one built
                        // wins.
                        mineTabIndex = i;
                        fragment = new MineFrag();
                        break;
                    }
                    case 4: {
                        fragment = new IdiomFragment();
                        break;
                    }
                    case 5:
                    case 6: {
                        fragment = new EmptyFragment();
                        break;
                    }
                    case 7: {
                        fragment = new StepFragment();
                        break;
                    }
                    case 8: {
                        mineTabIndex = i;
                        fragment = new SettingMineFragment();
                        break;
                    }
                    case 20: {
                        mineTabIndex = i;
                        fragment = new FakeMineFragment();
                        break;
                    }
                    case 21: {
                        fragment = AppManagerHolder.getInstance().welfareModule().createWelfareFragment();
                        break;
                    }
                    case 28: {
                        fragment = AppManagerHolder.getInstance().signModule().createSignHistoryFragment();
                        break;
                    }
                    case 31: {
                        // Id 31 moves only the welfare position; the home position keeps its
                        // earlier value.
                        fuliTabIndex = i;
                        fragment = new DynamicFuLiFragment();
                        break;
                    }
                    case 49: {
                        fragment = AppManagerHolder.getInstance().mineModule().createProfileFragment();
                        break;
                    }
                    case 57: {
                        fragment = new HappyStepMineFragment();
                        break;
                    }
                    case 66: {
                        fragment = AppManagerHolder.getInstance().mineModule().createVirtualAccountFragment();
                        break;
                    }
                    case 67: {
                        fragment = AppManagerHolder.getInstance().mineModule().createAvatarFragment();
                        break;
                    }
                    case 68: {
                        fragment = new TaurusMineFragment();
                        break;
                    }
                    case 69: {
                        fragment = AppManagerHolder.getInstance().signModule().createSignRuleFragment();
                        break;
                    }
                    case 70: {
                        fragment = AppManagerHolder.getInstance().signModule().createSignFragment();
                        break;
                    }
                    case 77: {
                        fragment = AppManagerHolder.getInstance().mineModule().createBadgeFragment();
                        break;
                    }
                    case 78: {
                        fragment = new DropMineFragment();
                        break;
                    }
                    case 82: {
                        fragment = new PocketStepMineFragment();
                        break;
                    }
                    case 99: {
                        fragment = new SumMoreStepMineFragment();
                        break;
                    }
                    case 101: {
                        fragment = new AuroraMineFragment();
                        break;
                    }
                    case 102: {
                        fragment = new RainbowMineFragment();
                        break;
                    }
                    case 164: {
                        // The scene key is read again each time the tab list is built and given to
                        // the scene factory; id 263 does the same for its web scene.
                        String sceneKey = AppManagerHolder.getInstance().settingsModule().getSceneKey();
                        fragment = AppManagerHolder.getInstance().lifeModule().createSceneFragment(sceneKey);
                        break;
                    }
                    case 228: {
                        fragment = AppManagerHolder.getInstance().createNewsFragment();
                        break;
                    }
                    case 229:
                    case 231: {
                        fragment = AppManagerHolder.getInstance().createTaskFragment();
                        break;
                    }
                    case 232: {
                        fragment = AppManagerHolder.getInstance().createMainFragment();
                        break;
                    }
                    case 247: {
                        fragment = AppManagerHolder.getInstance().stepModule().createStepFragment();
                        break;
                    }
                    case 263: {
                        String sceneKey = AppManagerHolder.getInstance().settingsModule().getSceneKey();
                        fragment = AppManagerHolder.getInstance().lifeModule().createWebSceneFragment(sceneKey);
                        break;
                    }
                    case 376: {
                        fragment = new ClickPickFragment();
                        break;
                    }
                    case 420: {
                        fragment = new BatteryFragment();
                        // Opening the battery tab logs an event every time the fragment list is
                        // rebuilt.
                        EventTracker.trackEvent(StringDecoder.decode(""));
                        break;
                    }
                    // An unmatched id leaves the fragment null, so the bean is removed below.
                    default: {
                        break;
                    }
                }
            } else if (type == 2) {
                fragment = createWebFragment(mainTabBean.getUrl());
            } else if (type == 4) {
                fragment = new EmptyFragment();
            }

            if (fragment != null) {
                // Every page receives the same three arguments under fixed decoded keys: tab id,
                // url and title.
                bundle.putInt(StringDecoder.decode(""), mainTabBean.getId());
                String tabUrl = mainTabBean.getUrl();
                if (context != null) {
                    // With a context present, a query parameter set to 1 or 0 from the
                    // installed-app check is added to the url; without one the url is passed
                    // unchanged.
                    tabUrl = UrlUtilsKt.appendQuery(tabUrl,
                            StringDecoder.decode("") + (AppUtils.isInstallAlipay(context) ? 1 : 0));
                }
                bundle.putString(StringDecoder.decode(""), tabUrl);
                bundle.putString(StringDecoder.decode(""), mainTabBean.getTitle());
                fragment.setArguments(bundle);
                mainFragments.add(fragment);
            } else {
                // a tab that makes no page leaves the list, so the beans left label the pages
                mainTabBeans.remove(i--);
            }

        }
        // The returned pages line up one to one with the beans left in the sorted list.
        return mainFragments;
    }

}
