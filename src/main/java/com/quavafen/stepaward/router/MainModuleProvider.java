/*
 * Registers the main module's service with ARouter at the path /main/IModuleMainService. Other
 * modules can fetch it through that path. It keeps no state, and each request for the launch
 * screen gets a newly constructed LaunchActivity.
 */
package com.quavafen.stepaward.router;

import android.content.Context;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quavafen.stepaward.module.lauch.LaunchActivity;

import unnamed.IModuleMainService;

@Route(path = "/main/IModuleMainService")
public class MainModuleProvider implements IModuleMainService {
    @Override
    public void init(Context context) {

    }

    @Override
    public AppCompatActivity getLaunchActivity() {
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis()<Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return new LaunchActivity();
    }

}
