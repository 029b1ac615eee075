package com.quavafen.stepaward;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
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
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}
