package com.quavafen.stepaward.base.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;

/**
 * Base page of the app: takes its route's extras into its @Autowired fields (ARouter), shows
 * {@link #getContentViewId()}, then runs {@link #initView()}.
 * A page that returns true from {@link #IsUseEventBus()} is registered on the default EventBus
 * while it lives; {@link #isPendingTransition()} turns the open and close animations off (dialog
 * pages); {@link #isNeedTranslateBar()} lets the content run under a transparent status bar.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Activity mActivity;
    /** Set once the page is being destroyed; callbacks that arrive later check it. */
    protected boolean isDestroy;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        mActivity = this;
        if (isPendingTransition()) {
            overridePendingTransition(0, 0);
        }
        if (isNeedTranslateBar()) {
            translateStatusBar(getWindow());
        }
        setContentView(getContentViewId());
        if (IsUseEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
    }

    static void translateStatusBar(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    protected abstract int getContentViewId();

    protected abstract void initView();

    /** True for pages shown as dialogs: they open and close without an animation. */
    protected boolean isPendingTransition() {
        return false;
    }

    /** True when the page subscribes to EventBus events. */
    protected boolean IsUseEventBus() {
        return false;
    }

    /** True when the content is drawn under a transparent status bar. */
    protected boolean isNeedTranslateBar() {
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        if (isPendingTransition()) {
            overridePendingTransition(0, 0);
        }
    }

    @Override
    protected void onDestroy() {
        isDestroy = true;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
