package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.stepaward.base.utils.EventTracker;
import com.quavafen.stepaward.base.utils.PageLauncher;

import kotlin.jvm.functions.Function0;

/**
 * Where pages find the app's other parts: the start page (from the main module's ARouter service),
 * the step module's drops, page links, the app's ids, and the parts other modules plug in with
 * {@link #setManager}. The ad and content SDKs behind the splash, the scene tabs and the module
 * fragments are not part of the app: splash and ad requests finish at once, and each module tab is
 * an empty page.
 */
public final class AppManagerHolder {

    private static final AppManagerHolder INSTANCE = new AppManagerHolder();

    private final Pages pages = new Pages();
    private final Router router = new Router();
    private final Modules modules = new Modules();
    private final Config config = new Config();
    private final Tracker tracker = new Tracker();
    private Manager manager = new Manager();

    public static AppManagerHolder getInstance() {
        return INSTANCE;
    }

    public static AppManagerHolder get() {
        return INSTANCE;
    }

    public static AppManagerHolder getApplicationAdapter() {
        return INSTANCE;
    }

    public Pages getHostManager() {
        return pages;
    }

    public Pages activityHolder() {
        return pages;
    }

    public Pages getPageProvider() {
        return pages;
    }

    public Pages getActivityProvider() {
        return pages;
    }

    public Pages getService() {
        return pages;
    }

    public Router getRouter() {
        return router;
    }

    public Router getNavigator() {
        return router;
    }

    public Router getRouteManager() {
        return router;
    }

    public Manager getManager() {
        return manager;
    }

    public Manager getAppManager() {
        return manager;
    }

    public Manager getAdManager() {
        return manager;
    }

    /** Lets a module take over the app-list and splash work ({@link Manager}). */
    public void setManager(Manager manager) {
        this.manager = manager == null ? new Manager() : manager;
    }

    /** The step module's service, or null when the module is not there. */
    public IModuleStepService getDropProvider() {
        return ARouter.getInstance().navigation(IModuleStepService.class);
    }

    public Config getAppConfig() {
        return config;
    }

    public Config getConfig() {
        return config;
    }

    public Tracker getTracker() {
        return tracker;
    }

    public Modules welfareModule() {
        return modules;
    }

    public Modules signModule() {
        return modules;
    }

    public Modules mineModule() {
        return modules;
    }

    public Modules lifeModule() {
        return modules;
    }

    public Modules stepModule() {
        return modules;
    }

    public Modules settingsModule() {
        return modules;
    }

    public Fragment createNewsFragment() {
        return new Fragment();
    }

    public Fragment createTaskFragment() {
        return new Fragment();
    }

    public Fragment createMainFragment() {
        return new Fragment();
    }

    /** The app's start page, as the main module's ARouter service gives it. */
    public static class Pages {

        private Class<?> fileAnalysisActivity;

        /** A new instance of the start page; null when the main module is not there. */
        public AppCompatActivity getLauncherActivity() {
            IModuleMainService service = ARouter.getInstance().navigation(IModuleMainService.class);
            return service == null ? null : service.getLaunchActivity();
        }

        public AppCompatActivity target() {
            return getLauncherActivity();
        }

        public AppCompatActivity getMainPage() {
            return getLauncherActivity();
        }

        public AppCompatActivity getMainActivity() {
            return getLauncherActivity();
        }

        public Class<?> getTargetActivityClass() {
            AppCompatActivity page = getLauncherActivity();
            return page == null ? null : page.getClass();
        }

        /** The file analysis page the file manager registered, else the start page. */
        public Class<?> getFileAnalysisActivity() {
            return fileAnalysisActivity != null ? fileAnalysisActivity : getTargetActivityClass();
        }

        public void setFileAnalysisActivity(Class<?> activity) {
            fileAnalysisActivity = activity;
        }
    }

    /** Opens pages from links (see {@link PageLauncher}) and content pages; splash ads finish at once. */
    public static class Router {

        public void openPage(Activity activity) {
            PageLauncher.launch(activity);
        }

        /** A content page (a hot-search title): the widget module's, through ARouter. */
        public void openPage(Context context, String title, int type, String subType) {
            ARouter.getInstance().navigation(LoaderStore.class).goContentDetailPage(context, title, type, subType);
        }

        public void route(String link, boolean sendUserInfo) {
            if (!TextUtils.isEmpty(link)) {
                ARouter.getInstance().build(link).navigation();
            }
        }

        public void openPushPage(Activity activity, String title, int type, String subType) {
            openPage(activity, title, type, subType);
        }

        public boolean checkShortcut(Activity activity) {
            return false;
        }

        public void prepareSplash(Activity activity) {
        }

        public void loadAd(Activity activity, boolean show, Function0<?> onFinish) {
            if (onFinish != null) {
                onFinish.invoke();
            }
        }
    }

    /**
     * App-list and splash work that modules provide; by itself it lists no apps, and a splash
     * finishes at once.
     */
    public static class Manager {

        public void init(Activity activity) {
        }

        public void attach(Activity activity) {
        }

        public void attachActivity(Activity activity) {
        }

        public void showSplash(Activity activity, boolean show, Function0<?> onFinish) {
            if (onFinish != null) {
                onFinish.invoke();
            }
        }

        public void showPage(Activity activity, String key, int value, String link) {
        }

        public void loadAppList(Context context, Handler handler, boolean a, boolean b, boolean c, boolean d) {
        }

        public void loadApps(Context context, boolean refresh) {
        }

        public void scanApps(Context context, boolean refresh) {
        }
    }

    /** Module tabs from the content SDK, which the app does not carry: each is an empty page. */
    public static class Modules {

        public String getSceneKey() {
            return "";
        }

        public Fragment createWelfareFragment() {
            return new Fragment();
        }

        public Fragment createSignFragment() {
            return new Fragment();
        }

        public Fragment createSignHistoryFragment() {
            return new Fragment();
        }

        public Fragment createSignRuleFragment() {
            return new Fragment();
        }

        public Fragment createProfileFragment() {
            return new Fragment();
        }

        public Fragment createVirtualAccountFragment() {
            return new Fragment();
        }

        public Fragment createAvatarFragment() {
            return new Fragment();
        }

        public Fragment createBadgeFragment() {
            return new Fragment();
        }

        public Fragment createSceneFragment(String sceneKey) {
            return new Fragment();
        }

        public Fragment createWebSceneFragment(String sceneKey) {
            return new Fragment();
        }

        public Fragment createStepFragment() {
            return new Fragment();
        }
    }

    /** The app's ids. No brand code is issued here, so the hidden info page stays locked. */
    public static class Config {

        public String getDeviceId() {
            return DeviceIdHelper.getDeviceId(com.blankj.utilcode.util.Utils.getApp());
        }

        public String getBrandCode() {
            return "";
        }

        public String getTtId() {
            return "";
        }
    }

    /** Charge events of the wallpaper receiver. */
    public static class Tracker {

        public void track(Context context, String percent, boolean charging) {
            EventTracker.track("charge_state", "percent", percent, "charging", String.valueOf(charging));
        }
    }
}
