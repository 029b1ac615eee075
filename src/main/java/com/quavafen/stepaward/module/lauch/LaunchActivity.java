/*
 * Drives the launch screen: onCreate sets up the layout, event bus, ads and intent-extra handling,
 * and the AdCallback's onAgreed then runs initAfterAgreement, which shows the splash and builds
 * the permission list. On the returning-user branch this activity becomes GuideRewardUtils'
 * listener, so onNewUserStatusChanged stores its flag in privacyAgreed. That callback then either
 * routes through the wallpaper and storage permission requests or plays the startup animation and
 * schedules the splash ad. The StartupView finish callback calls checkNextStep, which picks
 * between routeLaunch and jumpWhenResumed. jumpWhenResumed uses pendingMainJump to defer the
 * MainActivity start to onResume when the loaded flag is set and the activity is not yet resumed.
 */
package com.quavafen.stepaward.module.lauch;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.heytap.msp.push.HeytapPushManager;
import com.permissionx.guolindev.PermissionX;
import com.rn.io.utils.PrefUtils;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.AppGlobals;
import com.quavafen.stepaward.base.utils.ChannelChecker;
import com.quavafen.stepaward.base.utils.CommonApp;
import com.quavafen.stepaward.base.utils.Rom;
import com.quavafen.stepaward.base.utils.StatusBarHelper;
import com.quavafen.stepaward.base.utils.WindowHelper;
import com.quavafen.stepaward.base.utils.EventTracker2;
import com.quavafen.stepaward.business.ab.CommonABTestManager;
import com.quavafen.stepaward.business.event.SystemActionEvent;
import com.quavafen.stepaward.business.utils.PreferenceStore;
import com.quavafen.stepaward.module.dialog.guide.GuideRewardUtils;
import com.quavafen.stepaward.module.dialog.guide.NewUserListener;
import com.quavafen.stepaward.module.main.MainActivity;
import com.quavafen.stepaward.module.main.presenter.ShortCutManager;
import com.quavafen.stepaward.module.main.view.StartupView;
import com.quavafen.stepaward.module.notify.NotifyHelper;
import com.quavafen.stepaward.module.notify.NotifyHelper2;
import com.quavafen.stepaward.module.notify.PushNotification;
import com.quavafen.stepaward.module.wallpaper.WallpaperPermissionUtils;
import com.test.rommatch.util.RomMatchUtils;
import com.obraren.step_obraren.StringDecoder;
import com.obraren.tool.utils.AppConfig;
import com.obraren.tool.utils.BackgroundExecutor;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.AdCallback;
import unnamed.AppManagerHolder;
import unnamed.AppPrefs;
import unnamed.AppStateStore;
import unnamed.DeviceChecks;
import unnamed.DeviceInfoUtils;
import unnamed.EventTracker;

/**
 * @description 启动页
 */
@Route(path = "/launch/LaunchActivity")
public class LaunchActivity extends AppCompatActivity implements NewUserListener {

    /**
     * Set to the current time in initAfterAgreement, and only on its returning-user branch
     * (isNewUser false and the cached-token check passed).
     */
    public static long lastLaunchTime;

    public static final String launchKey = StringDecoder.decode("");

    //判断activity是否创建
    public static boolean activityCreated = false;


    //是否是新用户
    private boolean isNewUser = true;

    //权限
    private List<String> permissions;

    /**
     * Holds the isNewUser argument last passed to onNewUserStatusChanged, and is false until that
     * callback runs. routeLaunch, checkWallpaperPermission, requestStoragePermissions,
     * checkNextStep and onActivityResult all branch on it.
     */
    private boolean privacyAgreed = false;

    /**
     * Bound in onCreate. initAfterAgreement and finishStartup both call into it, so they must run
     * after onCreate.
     */
    private StartupView startupView;

    /**
     * 广告回调
     */
    AdCallback adCallback = new AdCallback() {
        @Override
        public void onAgreed(boolean isNewUser) {
            // All user-state, permission-list and splash setup starts from here, so permissions
            // stays null until this callback has run.
            initAfterAgreement(isNewUser);
            for (int pi = 0; pi < 10; pi++) {
            }
        }

        @Override
        public void loadAd() {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("");
            }
        }
    };

    /**
     * Set only by jumpWhenResumed and cleared by onResume when it performs the deferred start.
     */
    private boolean pendingMainJump = false; // 需要延后到 onResume 的主页跳转标记

    /**
     * Starts MainActivity at once unless the loaded flag is set and the lifecycle is below
     * RESUMED. For example, with the flag set while the activity is still STARTED, the start waits
     * for onResume. Without the flag the start is immediate whatever the state.
     */
    private void jumpWhenResumed() {
        if (AppPrefs.getLoadedFlag()) {
            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                // 当前已处于 RESUMED，立即跳转
                startMainActivity();
            } else {
                // onResume checks the loaded flag again, so if the flag is cleared in between, no
                // start happens.
                pendingMainJump = true;
            }
        } else {
            startMainActivity();
        }
        for (int pi = 0; pi < 10; pi++) {
        }
    }

    private void finishStartup() {
        // The StartupView finish callback installed in onCreate is what reaches checkNextStep.
        startupView.playAnimation();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("");
        }
    }

    /**
     * Used on the not-agreed path of onNewUserStatusChanged. The result handler calls
     * finishStartup whether or not anything was granted. Requires permissions to have been built
     * by initAfterAgreement.
     */
    private void requestPermissions() {
        PermissionX.init(this).permissions(permissions)
                .request((allGranted, grantedList, deniedList) -> onPermissionResult(allGranted, grantedList, deniedList));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("");
        }
    }


    /**
     * Chooses the launch path in priority order. If the scene or loaded flag is set, it goes
     * straight toward main. Otherwise a first run requests storage permissions and schedules
     * delayed init, and a special ROM stops here. Only the remaining case reaches the wallpaper
     * permission check.
     */
    private void routeLaunch() {


        boolean shouldSkipToMain = AppPrefs.getSceneEnabled() || AppPrefs.getLoadedFlag();
        if (shouldSkipToMain) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            jumpWhenResumed();
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("");
            }
            return;
        }

        if (LaunchState.INSTANCE.isFirstRun()) {
            requestStoragePermissions();
            scheduleDelayedInit();
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("");
            }
            return;
        }

        if (DeviceChecks.isSpecialRom()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("");
            }
            // On a special ROM this branch starts no jump, animation or request of its own.
            return;
        }

        checkWallpaperPermission();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("");
        }
    }

    private void requestStoragePermissions() {
        // The grant result is ignored. The finishStartup call below runs right after the request
        // call returns, not from this callback.
        PermissionX.init(this).permissions(permissions).request((allGranted, allGranted1, allGranted2) -> {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("");
            }
        });
        // This path plays the animation only when privacyAgreed is true; otherwise the caller
        // drives the next step.
        if (privacyAgreed) {
            finishStartup();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("");
        }
    }

    /**
     * When wallpaper permission is already held, it moves on to the storage request immediately.
     * Otherwise it launches the permission request with code 10001, whose result comes back
     * through onActivityResult.
     */
    private void checkWallpaperPermission() {
        if (WallpaperPermissionUtils.hasPermission(this)) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            // Delayed init (the splash-ad load) is scheduled here only when privacyAgreed is true;
            // the storage request below happens either way.
            if (privacyAgreed) {
                scheduleDelayedInit();
            }
            requestStoragePermissions();

            EventTracker2.track(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    null,
                    StringDecoder.decode(""),
                    null,
                    StringDecoder.decode(""),
                    StringDecoder.decode(""));


            if (67108864L > System.currentTimeMillis()) {
                System.out.println("");
            }
            return;
        }

        try {
            // Request code 10001 must match the check in onActivityResult, which continues the
            // flow when the user returns.
            WallpaperPermissionUtils.requestPermission(this, 10001);

            // Unlike the granted branch, exactly one of delayed init or the storage request runs
            // here, not both.
            if (privacyAgreed) {
                scheduleDelayedInit();
            } else {
                requestStoragePermissions();
            }


            EventTracker2.track(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    null,
                    StringDecoder.decode(""),
                    null,
                    StringDecoder.decode(""),
                    StringDecoder.decode(""));

        } catch (Exception ex) {
            // If launching the request throws, no result will reach onActivityResult, so the flow
            // has to be finished from here.
            ex.printStackTrace();

            if (privacyAgreed) {
                scheduleDelayedInit();
                finishStartup();
            } else {
                // 申请失败时按申请返回处理，进入主页
                startMainActivity();
            }
        }

        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("");
        }
    }


    /**
     * Reached through BackgroundExecutor from scheduleDelayedInit; its only work is loadSplashAd.
     */
    private void runDelayedInit() {


        loadSplashAd();

        for (int pi = 0; pi < 10; pi++) {
        }
    }


    /**
     * All three arguments are ignored, so denied permissions still end in finishStartup.
     */
    private void onPermissionResult(boolean allGranted, List grantedList, List deniedList) {
        finishStartup();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("");
        }
    }

    /**
     * 处理Intent中传递的参数
     */
    private void handleIntentExtras() {
        // Only the first matching extra in this else-if chain is acted on, so an intent carrying
        // several keys triggers just one branch. Most branches only record a tracking event; one
        // also opens a page through the router, and one pins a shortcut.
        Intent intent = getIntent();
        if (intent.hasExtra(StringDecoder.decode(""))) {
            EventTracker2.track(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""));
        } else if (intent.hasExtra(StringDecoder.decode(""))) {
            AppManagerHolder.getInstance().getRouter().openPage(this);
            // getStringExtra returns null when the extra holds no string, and the value is passed
            // to track as is.
            String text = intent.getStringExtra(StringDecoder.decode(""));
            EventTracker2.track(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    text,
                    StringDecoder.decode(""),
                    StringDecoder.decode(""));
        } else if (intent.hasExtra(StringDecoder.decode(""))) {
            EventTracker2.track(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    null);
        } else if (intent.hasExtra(StringDecoder.decode(""))) {
            EventTracker2.track(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    null);
        } else if (intent.hasExtra(StringDecoder.decode(""))) {
            EventTracker2.track(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    intent.getStringExtra(StringDecoder.decode("")),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
            );
        } else if (intent.hasExtra(StringDecoder.decode(""))) {
            EventTracker2.track(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    NotifyHelper2.getPushData()
            );
        } else if (intent.hasExtra(StringDecoder.decode(""))) {
            ShortCutManager.INSTANCE.pinShortcut(this);
        } else if (intent.hasExtra(StringDecoder.decode(""))) {
            EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("");
        }
    }

    /**
     * 初始化一些用户相关的属性
     */
    private void initUserState() {
        // Runs on both branches of initAfterAgreement. The reward-status request and notification
        // setup happen only when isNewUser is false, while the preference flag below is set in
        // every case.
        AppConfig.channel = StringDecoder.decode("");

        if (!isNewUser) {
            //非新用户请求新人奖励
            StringDecoder.decode("");
            // initAfterAgreement may register this activity as mNewUserListener before calling
            // here. onNewUserStatusChanged is the NewUserListener method through which a status
            // result would arrive.
            GuideRewardUtils.requestNewUserStatus();

            initNotifications();
        }

        PrefUtils.putBoolean(StringDecoder.decode(""), true);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("");
        }

    }


    /**
     * 处理通知
     */
    private void initNotifications() {
        // The badge and notification-time refresh always run. The notification itself is shown
        // unless the stored preference is false, which defaults to true when unset.
        PushNotification.Companion.setBadgeNumber();
        NotifyHelper.INSTANCE.fetchNotificationTime();
        boolean isShowNotification = PreferenceStore.of(this).getBoolean(StringDecoder.decode(""), true);

        if (isShowNotification) {
            NotifyHelper2.showNotification(this);
        }
    }


    private void scheduleDelayedInit() {
        // Hands runDelayedInit to BackgroundExecutor with a 500L delay argument, so the splash-ad
        // load happens after the caller has returned.
        BackgroundExecutor.execute(this::runDelayedInit, 500L);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("");
        }
    }

    static Unit accessUnused() {
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("");
        }
        return null;
    }

    /**
     * Adds a shortcut only when the router's checkShortcut returns false, so repeated calls add
     * nothing while that check holds.
     */
    private void addShortcutIfNeeded() {
        if (!AppManagerHolder.getInstance().getRouter().checkShortcut(this)) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            ShortCutManager.INSTANCE.addShortcut(this, true);
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("");
        }
    }


    private void requestPushPermission() {
        // Uses the same skip condition as routeLaunch, so the push permission request is made only
        // when the user will not be sent straight on to MainActivity.
        boolean shouldSkipToMain = AppPrefs.getSceneEnabled() || AppPrefs.getLoadedFlag();
        if (!shouldSkipToMain) {
            HeytapPushManager.isSupportPush(this);
            HeytapPushManager.requestNotificationPermission();
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("");
        }
    }

    /**
     * The flag is stored in privacyAgreed before branching, so every later step reads this value.
     * With LaunchState agreed, true goes through routeLaunch. False plays the animation, schedules
     * the splash ad, and requests storage permissions when wallpaper permission is held or it is
     * the first run. Without agreement, only the PermissionX request runs.
     */
    @Override
    public void onNewUserStatusChanged(boolean isNewUser) {
        StringDecoder.decode("");

        String tag = StringDecoder.decode("") + isNewUser;
        requestPushPermission();
        privacyAgreed = isNewUser;
        LaunchState launchState = LaunchState.INSTANCE;
        if (launchState.isAgreed()) {
            if (isNewUser) {
                routeLaunch();
            } else {
                finishStartup();
                scheduleDelayedInit();
                if (WallpaperPermissionUtils.hasPermission(this) || launchState.isFirstRun()) {
                    requestStoragePermissions();
                }
            }
        } else {
            requestPermissions();
        }
        for (int pi = 0; pi < 10; pi++) {
        }
    }


    /**
     * Reuses the launching intent and only retargets its class, so all extras reach MainActivity.
     * The push-page check below runs after startActivity, and finish() closes the launch screen on
     * every call.
     */
    public void startMainActivity() {
        Intent intent = getIntent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);

        if (intent.hasExtra(StringDecoder.decode(""))) {
            EventTracker2.track(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),

                    StringDecoder.decode(""),
                    StringDecoder.decode(""),

                    StringDecoder.decode(""),
                    ""
            );
            String titleStr = intent.getStringExtra(StringDecoder.decode(""));
            String sTitleStr = "";
            // A missing or empty title becomes an empty string; a missing int extra gives a
            // keyCode of 0.
            if (!TextUtils.isEmpty(titleStr)) {
                sTitleStr = titleStr;
            }
            int keyCode = intent.getIntExtra(StringDecoder.decode(""), 0);
            AppManagerHolder.getInstance().getRouter().openPushPage(this, sTitleStr, keyCode, StringDecoder.decode(""));
        }
        finish();
        for (int pi = 0; pi < 10; pi++) {
        }
    }


    /**
     * On Vivo devices the splash is prepared through the router and shortcut creation is scheduled
     * with 200L. Other devices load the ad with EmptyLaunchCallback instead, and that path adds no
     * shortcut.
     */
    public void loadSplashAd() {
        if (Rom.INSTANCE.isVivo()) {
            AppManagerHolder.getInstance().getRouter().prepareSplash(this);
            BackgroundExecutor.execute(this::addShortcutIfNeeded, 200L);
        } else {
            AppManagerHolder.getInstance().getRouter().loadAd(this, false, EmptyLaunchCallback.INSTANCE);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("");
        }
    }


    /**
     * Only request code 10001, from checkWallpaperPermission, is handled. Grant and denial are
     * tracked separately, and then privacyAgreed decides between the storage request and going
     * straight to MainActivity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 壁纸权限申请返回
        if (requestCode == 10001) {
            if (WallpaperPermissionUtils.hasPermission(this)) {
                EventTracker2.track(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        null,
                        StringDecoder.decode(""),
                        null,
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                );


            } else {

                EventTracker2.track(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        null,
                        StringDecoder.decode(""),
                        null,
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                );
            }
            if (privacyAgreed) {
                requestStoragePermissions();
            } else {
                startMainActivity();
            }
        }

        for (int pi = 0; pi < 10; pi++) {
        }
    }

    /**
     * super.onBackPressed is not called, so Back only records an event and the launch screen stays
     * open.
     */
    @Override
    public void onBackPressed() {
        EventTracker.trackSimple(StringDecoder.decode(""));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("");
        }
    }

    /**
     * setContentView must precede findViewById for startupView to resolve. The EventBus
     * registration here is paired with unregister in onDestroy.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        adCallback.attach(this);
        activityCreated = true;
        StatusBarHelper.hide(this, 0);
        setContentView(R.layout.activity_launch);

        AppStateStore.refreshDaily();
        EventBus.getDefault().register(this);
        PrefUtils.putBoolean(StringDecoder.decode(""), true);

        startupView = (StartupView) findViewById(R.id.startupview);
        handleIntentExtras();
        // The callback routes into checkNextStep, which decides whether MainActivity starts now,
        // after onResume, or after more permission steps.
        startupView.setFinishCallback(() -> checkNextStep());

        AppGlobals.channelFlag = ChannelChecker.hasChannelPrefix();

        AppManagerHolder.getInstance().getAdManager().init(this);

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("");
        }
    }

    /**
     * It jumps toward main when LaunchState is not agreed, or when it is agreed and privacyAgreed
     * is true. Otherwise routeLaunch runs only when wallpaper permission is missing and it is not
     * the first run. For example, a first run without the permission still jumps.
     */
    private void checkNextStep() {

        LaunchState launchState = LaunchState.INSTANCE;

        if (launchState.isAgreed()) {
            if (privacyAgreed) {
                jumpWhenResumed();
            } else {
                boolean needWallpaperRequest = !WallpaperPermissionUtils.hasPermission(this) && !launchState.isFirstRun();
                if (needWallpaperRequest) {
                    routeLaunch();
                } else {
                    jumpWhenResumed();
                }
            }
        } else {
            jumpWhenResumed();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static listener so GuideRewardUtils no longer references this destroyed
        // activity.
        GuideRewardUtils.mNewUserListener = null;
        EventBus.getDefault().unregister(this);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("");
        }
    }

    @Subscribe
    public void onReceiveSystemActionEvent(SystemActionEvent event) {
        EventTracker.trackSimple(StringDecoder.decode(""));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Both checks are needed: the flag records a deferred jump, and the loaded flag must still
        // be set. Clearing the flag first prevents a second start on a later resume.
        if (pendingMainJump && AppPrefs.getLoadedFlag()) {
            pendingMainJump = false;
            startMainActivity();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("");
        }
    }

    /**
     * Requires startupView from onCreate, and builds the one-entry permissions list before any
     * request method can use it. The returning-user branch (isNewUser false and the cached token
     * differs from the decoded value) records lastLaunchTime, registers this activity as the
     * new-user listener, and returns without playing the animation. All other cases refresh the
     * notification and play the animation directly.
     */
    protected void initAfterAgreement(boolean isNewUser) {
        DeviceInfoUtils.getUserAgent(this);
        WindowHelper.INSTANCE.applyFlags(this, true);

        this.isNewUser = isNewUser;
        startupView.showSplash();

        RomMatchUtils.init(this);

        CommonABTestManager.init();
        permissions = new ArrayList<>();
        permissions.add(StringDecoder.decode(""));

        if (!this.isNewUser && !AppPrefs.getCachedToken().equals(StringDecoder.decode(""))) {
            lastLaunchTime = System.currentTimeMillis();

            //初始化用户相关信息
            GuideRewardUtils.mNewUserListener = this;
            initUserState();
            Intent intent = new Intent(CommonApp.getInstance().getApplication(), LaunchActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("");
            }
            return;
        }
        //通知
        NotifyHelper2.refreshNotification(this);
        initUserState();
        startupView.playAnimation();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("");
        }
    }
}
