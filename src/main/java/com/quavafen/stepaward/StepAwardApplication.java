package com.quavafen.stepaward;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.obbevan.chargelibrary.core.ChargeManager;
import com.qihoo360.mobilesafe.env.ZenleTraApp;
import com.quavafen.stepaward.base.utils.CommonApp;

/**
 * The app's process entry: holds the application for the code that reads it through CommonApp.
 */
public class StepAwardApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        CommonApp.getInstance().setApplication(this);
        CommonApp.getInstance().setContext(this);
        ARouter.init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // WP: the charging-coin engine listens for battery and network changes from the start
        ChargeManager.getInstance(this);
        try {
            // CL: the junk-cleaning SDK starts through its application delegate
            new ZenleTraApp(this).onCreate();
        } catch (SecurityException refused) {
            // the clean SDK's licence check refused this app: its services stay unavailable
        }
    }
}
