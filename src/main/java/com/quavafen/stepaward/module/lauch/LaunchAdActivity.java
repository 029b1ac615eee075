/*
 * Runs a StartupView, shows a splash ad and then routes the user based on intent extras. onCreate
 * may preload with loadAd(false), which only sets adCompleted once the review check answers. When
 * the StartupView finishes, onAdFinished routes at once if adCompleted is set, or else calls
 * loadAd(true) so that the callback routes. loadAd completes immediately when no splash ad is
 * held. routeFromIntent picks the next page and finishes this activity on every branch.
 */
package com.quavafen.stepaward.module.lauch;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.RomUtils;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.utils.NetUtil;
import com.quavafen.stepaward.base.utils.PageLauncher;
import com.quavafen.stepaward.base.utils.EventTracker2;
import com.quavafen.stepaward.business.utils.SignStateHelper;
import com.quavafen.stepaward.module.main.MainActivity;
import com.quavafen.stepaward.module.main.view.StartupView;
import com.quavafen.stepaward.module.notify.NotifyHelper2;
import com.obraren.step_obraren.StringDecoder;
import com.obraren.tool.utils.ImmersiveHelper;
import com.obraren.tool.utils.BackgroundExecutor;

import kotlin.Unit;

import unnamed.AppManagerHolder;
import unnamed.EventTracker;
import unnamed.SplashAdHolder;

/**
 * 启动广告页
 */
@Route(path = "/launch/LaunchAdActivity")
public class LaunchAdActivity extends AppCompatActivity {

    /**
     * Set up in onCreate; its finish callback drives onAdFinished.
     */
    StartupView startupView;

    /**
     * Set by onAdDismissed or onAdCompleted and read by onAdFinished to decide whether routing can
     * happen right away.
     */
    boolean adCompleted = false;

    /**
     * Without a super call, the back key is swallowed and cannot leave the launch page early.
     */
    @Override
    public void onBackPressed() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch_ad);
        ImmersiveHelper.setImmersive(this, false);

        // A route extra is dispatched to the route manager before the startup view starts, apart
        // from the ad flow below.
        if (isRouteExtraSet()) {
            AppManagerHolder.getInstance().getRouteManager().route(getIntent().getStringExtra(StringDecoder.decode("")), true);
        }

        startupView = findViewById(R.id.startupview);
        // The position and finish callback must be in place before start(), because the callback
        // is what moves the flow on.
        startupView.setAdPosition(getAdPosition());
        startupView.setFinishCallback(() -> onAdFinished());
        startupView.start();

        // Only the first matching branch runs. Cinema and brand extras preload the ad without
        // routing, so the result is ready when the StartupView ends. A plain action extra only
        // records a notification event.
        if (isCinemaExtraSet()) {
            loadAd(false);
            EventTracker.track(StringDecoder.decode(""));

        } else if (isBrandExtraSet()) {
            loadAd(false);
            EventTracker.track(StringDecoder.decode(""));

        } else if (hasActionExtra()) {
            EventTracker2.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder
                .decode(""), NotifyHelper2.INSTANCE.getNotifyData());
        }

        // The splash is requested 500 ms later, after the startup view has begun.
        BackgroundExecutor.postDelayed(() -> delayedShowSplash(), 500L);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    private void delayedShowSplash() {
        showSplashAd();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Shared by the no-ad and no-review paths: it marks the ad as done and routes only when
     * shouldRoute is true, which is the call made through onAdFinished.
     */
    private Unit onAdDismissed(boolean shouldRoute) {
        adCompleted = true;
        StringDecoder.decode("");

        if (shouldRoute) {
            routeFromIntent();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return null;
    }


    /**
     * Reached from NoReviewCallback; it delegates to onAdDismissed and returns null as the Kotlin
     * Unit.
     */
    public Unit onNoReview(boolean shouldRoute) {
        onAdDismissed(shouldRoute);
        return null;
    }

    /**
     * Reached from ReviewCallback; it delegates to onAdCompleted.
     */
    public Unit onReview(boolean shouldRoute) {
        onAdCompleted(shouldRoute);
        return null;
    }

    static Unit access$10800() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return null;
    }

    public void showSplashAd() {
        // Because && binds tighter than ||, the splash shows on every non-OPPO ROM and on OPPO
        // only above Android P. For example, OPPO on API 28 fails 28 > 28 and gets no splash,
        // while API 29 shows it.
        if ((RomUtils.isOppo() || RomUtils.getRomInfo().getName().equals(StringDecoder.decode(""))) && Build.VERSION.SDK_INT > Build.VERSION_CODES.P
                || !RomUtils.isOppo()) {
            AppManagerHolder.getInstance().getManager().showSplash(LaunchAdActivity.this, false, EmptyAdCallback.INSTANCE);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
    /**
     * Has the same effect as onAdDismissed: it sets adCompleted and routes only when shouldRoute
     * is true.
     */
    private Unit onAdCompleted(boolean shouldRoute) {
        adCompleted = true;

        if (shouldRoute) {
            routeFromIntent();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return null;
    }

    /**
     * hasExtra is checked first, so getStringExtra is dereferenced only when the key is present.
     * The value must match one expected string exactly.
     */
    boolean isCinemaExtraSet() {
        boolean result = getIntent().hasExtra(StringDecoder.decode(""))
                && getIntent().getStringExtra(StringDecoder.decode("")).equals(StringDecoder.decode(""));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    private boolean isRouteExtraSet() {
        boolean result = getIntent().hasExtra(StringDecoder.decode("")) && getIntent().getStringExtra(StringDecoder.decode(""))
                .equals(StringDecoder.decode(""));
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    boolean isBrandExtraSet() {
        boolean result = getIntent().hasExtra(StringDecoder.decode("")) && getIntent().getStringExtra(StringDecoder.decode(""))
                .equals(StringDecoder.decode(""));

        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }

    boolean hasActionExtra() {
        boolean result = getIntent().hasExtra(StringDecoder.decode(""));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return result;
    }
    /**
     * Returns one of two fixed positions, chosen by whether a particular extra is present.
     */
    private String getAdPosition() {
        String position;

        if (getIntent().hasExtra(StringDecoder.decode(""))) {
            position = StringDecoder.decode("");

            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        } else {
            position = StringDecoder.decode("");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }
        return position;
    }

    /**
     * 从参数中获取到路由地址跳转页面
     */
    private void routeFromIntent() {
        // The incoming intent itself is retargeted below, so every extra it carries reaches
        // MainActivity.
        Intent intent = getIntent();

        // The branches are exclusive and tested in order. A link extra is opened through
        // PageLauncher; otherwise a fixed ARouter path is opened.
        if (intent.hasExtra(StringDecoder.decode("")) || intent.hasExtra(StringDecoder.decode(""))) {
            if (intent.hasExtra(StringDecoder.decode(""))) {
                String link = intent.getStringExtra(StringDecoder.decode(""));
                PageLauncher.launch(this, link, true);
            } else {
                ARouter.getInstance().build(StringDecoder.decode("")).navigation();
            }
        }
        else if (intent.hasExtra(StringDecoder.decode(""))) {
            // 启动主页
            intent.setClass(this, MainActivity.class);
            startActivity(intent);
        }
        else if (intent.hasExtra(StringDecoder.decode(""))) {
            AppManagerHolder.getInstance().getManager().attach(this);
            String actionType = intent.getStringExtra(StringDecoder.decode(""));
            EventTracker2.track(StringDecoder.decode(""), StringDecoder
                    .decode(""), actionType, StringDecoder.decode(""), StringDecoder.decode(""));
            if (!TextUtils.isEmpty(actionType)) {
                if (actionType.equals(StringDecoder.decode(""))) {
                    intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            }
        }
        else if (intent.hasExtra(StringDecoder.decode(""))) {
            EventTracker2.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), "");
            String key = intent.getStringExtra(StringDecoder.decode(""));
            int value = intent.getIntExtra(StringDecoder.decode(""), 0);
            AppManagerHolder.getInstance().getManager().showPage(this, key, value, StringDecoder.decode(""));
            // 跳转到主页面
            intent.setClass(this, MainActivity.class);
            startActivity(intent);

        }
        else if (!intent.hasExtra(StringDecoder.decode(""))) {
            // 启动主页
            intent.setClass(this, MainActivity.class);
            startActivity(intent);
        }

        // Runs after every branch, so the launch page always closes once routing is done.
        finish();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * When a splash ad is held, the review status decides which callback runs. Both callbacks
     * carry shouldRoute through to the completion handlers.
     */
    void loadAd(boolean shouldRoute) {
        if (SplashAdHolder.getSplashAd() != null) {
            NetUtil.INSTANCE.checkReviewStatus(new NoReviewCallback(this, shouldRoute), new ReviewCallback(this, shouldRoute));
        } else {
            onAdDismissed(shouldRoute);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Clears SignStateHelper.signChecked whenever the startup view ends. For example, with no
     * cinema or brand extra nothing was preloaded, so adCompleted is false and loadAd(true) routes
     * once its callback fires.
     */
    private void onAdFinished() {
        SignStateHelper.signChecked = false;
        if (adCompleted) {
            routeFromIntent();
        } else {
            loadAd(true);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
