/*
 * Keeps one process-wide controller that decides when the sign-in dialog is opened through
 * ARouter. Sign-in data arrives as SignInBean events on EventBus. onSignInEvent schedules
 * delayRunnable with the bean's next-sign time. When it runs, the runnable opens the dialog only
 * if the manual flag, tab visibility and foreground state all hold; otherwise it sets waitToShow.
 * setSignTabVisible later either shows that deferred dialog or reloads sign-in info. Foreground
 * state only changes through onStateChanged, so the instance has to be added as a lifecycle
 * observer.
 */
package com.quavafen.stepaward.module.dialog.sign;

import android.content.Context;

import com.obraren.step_obraren.O0000O00;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.TimeUtils;
import com.quavafen.stepaward.module.main.model.MainCacheDataModel;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.utils.PrefsStore;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.DelayTaskScheduler;

/**
 * 说明：签到定时器控制类
 */
public class SignTimerController implements LifecycleEventObserver {
    /**
     * Created in getInstance under double-checked locking.
     */
    private static volatile SignTimerController instance;
    private Context context;
    /**
     * Set when the latest SignInBean has no remaining sign count; while true, setSignTabVisible
     * does not reload sign-in info.
     */
    private volatile boolean usageOut;

    private MainCacheDataModel mMainCacheDataModel;

    /**
     * True after ON_RESUME and false after ON_PAUSE, as set by onStateChanged.
     */
    private boolean isActivityForeground;

    private volatile boolean isSignTabVisible = false;
    private boolean manualSign;
    /**
     * True when delayRunnable ran while the dialog could not be shown, so setSignTabVisible can
     * show it once the conditions hold.
     */
    private volatile boolean waitToShow;
    /**
     * 1000 * 60 * 10 = 600000 milliseconds, which is ten minutes.
     */
    private long TIME_DELAY = 1000 * 60 * 10;

    private SignTimerController(Context context) {
        // This registration routes posted SignInBean events, including those from
        // checkSameDayAutoSign, into onSignInEvent.
        EventBus.getDefault().register(this);
        this.context = context;
    }

    public static SignTimerController getInstance(Context context) {
        if (instance == null) {
            synchronized (SignTimerController.class) {
                if (instance == null) {
                    // Keeps the application context rather than the caller's, so the long-lived
                    // singleton holds no Activity reference.
                    instance = new SignTimerController(context.getApplicationContext());
                    instance.mMainCacheDataModel = new MainCacheDataModel(context);
                }
            }
        }
        return instance;
    }

    /**
     * Runs after the time set in onSignInEvent. It shows the dialog now when all three flags are
     * true; otherwise it defers the dialog through waitToShow.
     */
    private final Runnable delayRunnable = () -> {
        String contentTip = com.obraren.step_obraren.O0000O00.o0ooO0oO("") + manualSign
                + com.obraren.step_obraren.O0000O00.o0ooO0oO("") + isSignTabVisible
                + com.obraren.step_obraren.O0000O00.o0ooO0oO("") + isActivityForeground;
        if (manualSign && isSignTabVisible && isActivityForeground) {
            waitToShow = false;
            ARouter.getInstance().build(com.obraren.step_obraren.O0000O00.o0ooO0oO(""))
                    .withString(com.obraren.step_obraren.O0000O00.o0ooO0oO(""), com.obraren.step_obraren.O0000O00.o0ooO0oO("")).navigation();
        } else {
            waitToShow = true;
        }
    };

    /**
     * 检测同一天签到
     */
    public void checkSameDayAutoSign() {
        boolean sameDay = TimeUtils.isToday(PrefsStore.getLong(com.obraren.step_obraren.O0000O00.o0ooO0oO("")));
        String timer = com.obraren.step_obraren.O0000O00.o0ooO0oO("") + sameDay + com.obraren.step_obraren.O0000O00.o0ooO0oO("") + manualSign;
        // Sign-in info is fetched only when the stored time falls on today and the manual flag is
        // set. A non-null result is posted to EventBus, which reaches onSignInEvent and schedules
        // the timer again.
        if (sameDay && manualSign) {
            SignInDialogNetModel.loadSignInInfo(new IResponse<SignInBean>() {
                @Override
                public void onSuccess(SignInBean info) {
                    if (info != null) {
                        EventBus.getDefault().post(info);
                    }
                }

                @Override
                public void onFailure(String errorCode, String errorMessage) {

                }
            });
        }
    }

    /**
     * 手动签到弹窗
     */
    public void manualSignDialog(String source) {
        refreshManualTag(true);
        // Cleared so that setSignTabVisible does not show a deferred dialog again after this
        // explicit one.
        waitToShow = false;
        ARouter.getInstance().build(com.obraren.step_obraren.O0000O00.o0ooO0oO("")).withString(com.obraren.step_obraren.O0000O00.o0ooO0oO(""), source).navigation();
    }

    /**
     * EventBus 获取初始化连续签到信息
     *
     * @param info 签到信息bean
     */
    @Subscribe
    public void onSignInEvent(SignInBean info) {
        if (info == null) {
            return;
        }
        String contentSign = com.obraren.step_obraren.O0000O00.o0ooO0oO("") + info.getSignRemainCount() + com.obraren.step_obraren.O0000O00.o0ooO0oO("") + info.getNextSignTimeMillis();
        // Any delayRunnable still pending from an earlier bean is cancelled before a new one is
        // scheduled.
        DelayTaskScheduler.cancel(delayRunnable);
        if (info.getSignRemainCount() > 0) {
            usageOut = false;
            DelayTaskScheduler.runDelayed(delayRunnable, info.getNextSignTimeMillis());
            // A positive next-sign time clears waitToShow, so setSignTabVisible will not show an
            // earlier deferred dialog.
            if (info.getNextSignTimeMillis() > 0) {
                waitToShow = false;
            }

        } else {
            // With no remaining count nothing is scheduled, and setSignTabVisible stops reloading
            // info.
            usageOut = true;
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Other lifecycle events leave the flag unchanged.
        if (event.equals(Lifecycle.Event.ON_RESUME)) {
            isActivityForeground = true;

        } else if (event.equals(Lifecycle.Event.ON_PAUSE)) {
            isActivityForeground = false;
        }
    }

    /**
     * 更新签到时间和手动签到标记
     *
     * @param manual 是否为手动签到
     */
    public void refreshManualTag(boolean manual) {
        manualSign = manual;
        // The flag is stored in PrefsStore as well, and setSignTabVisible reads it back from
        // there.
        PrefsStore.putBoolean(com.obraren.step_obraren.O0000O00.o0ooO0oO(""), manual);
        // The timestamp is written only for true, so passing false keeps the last stored time.
        if (manual) {
            PrefsStore.putLong(com.obraren.step_obraren.O0000O00.o0ooO0oO(""), new Date().getTime());
            String timer = com.obraren.step_obraren.O0000O00.o0ooO0oO("") + new Date().getTime();
        }
    }

    public void setSignTabVisible(boolean visible) {

        isSignTabVisible = visible;
        // Reloads the stored manual flag, which overrides the in-memory value.
        manualSign = PrefsStore.getBoolean(com.obraren.step_obraren.O0000O00.o0ooO0oO(""));
        if (manualSign && isSignTabVisible && isActivityForeground && waitToShow) {
            ARouter.getInstance().build(com.obraren.step_obraren.O0000O00.o0ooO0oO("")).withString(com.obraren.step_obraren.O0000O00.o0ooO0oO(""), com.obraren.step_obraren.O0000O00.o0ooO0oO("")).navigation();
            waitToShow = false;
        } else if (visible && !usageOut && manualSign) {
            new SignInDialogPresenter(context).loadSignInInfo();
        }
    }
}
