package com.xm.ark.base.services;

import android.content.Context;
import android.content.SharedPreferences;

import com.xm.ark.adcore.core.AdCoreHelper;
import com.xm.ark.base.beans.AdModuleExcitationBean;

import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Shows a module's end-of-play reward dialog by itself at most once a day, remembering when it
 * last did so per module.
 */
class SupportService implements ISupportService {
    private static final String PREFS = "scenesdk_reward_dialog";

    private SharedPreferences prefs() {
        return AdCoreHelper.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public boolean needShowPlayEndDialog(AdModuleExcitationBean moduleBean) {
        if (moduleBean == null) {
            return false;
        }
        String key = String.valueOf(moduleBean.getModuleName());
        SharedPreferences prefs = prefs();
        return !prefs.contains(key) || day(prefs.getLong(key, 0)) != day(System.currentTimeMillis());
    }

    private static long day(long millis) {
        return TimeUnit.MILLISECONDS.toDays(millis + TimeZone.getDefault().getOffset(millis));
    }

    @Override
    public void recordLastAutoShowRewardDialogTime(String moduleName) {
        prefs().edit().putLong(String.valueOf(moduleName), System.currentTimeMillis()).apply();
    }
}
