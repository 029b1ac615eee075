package com.test.rommatch.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.fenberen.ringshow.accessibilitysuper.util.SettingsHelper;

import java.lang.ref.WeakReference;
import java.util.Locale;

import unnamed.ColorUtil;
import unnamed.RuleRoot;

/**
 * What the repair kit knows of the device: its ROM (the type doubles as the ROM config id, 902
 * for any other ROM), the app context, the activity in front and the rules loaded for the ROM.
 */
public class RomInfoManager {
    public static final int ROM_HUAWEI = 901;
    public static final int ROM_OTHER = 902;
    public static final int ROM_XIAOMI = 903;
    public static final int ROM_OPPO = 904;
    public static final int ROM_VIVO = 905;
    public static final int ROM_MEIZU = 906;

    private static final RomInfoManager INSTANCE = new RomInfoManager();
    /**
     * Set when the permission list closes, cleared by init.
     */
    private static volatile boolean finished;

    private Context context;
    private WeakReference<Activity> activityRef = new WeakReference<>(null);
    private int romType = ROM_OTHER;
    private RuleRoot rule;

    public static RomInfoManager getInstance() {
        return INSTANCE;
    }

    public static void setFinished(boolean isFinished) {
        finished = isFinished;
    }

    /**
     * Matches the ROM by manufacturer and follows the activity in front from now on.
     */
    public void init(Context context) {
        if (this.context != context.getApplicationContext()) {
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new FrontActivityTracker());
        }
        this.context = context.getApplicationContext();
        if (context instanceof Activity) {
            activityRef = new WeakReference<>((Activity) context);
        }
        romType = matchRom(Build.MANUFACTURER);
        finished = false;
    }

    static int matchRom(String manufacturer) {
        switch (manufacturer == null ? "" : manufacturer.toLowerCase(Locale.ROOT)) {
            case "huawei":
            case "honor":
                return ROM_HUAWEI;
            case "xiaomi":
            case "redmi":
                return ROM_XIAOMI;
            case "oppo":
            case "realme":
            case "oneplus":
                return ROM_OPPO;
            case "vivo":
                return ROM_VIVO;
            case "meizu":
                return ROM_MEIZU;
            default:
                return ROM_OTHER;
        }
    }

    public Context getContext() {
        return context;
    }

    public Activity getActivity() {
        return activityRef.get();
    }

    public int getRomType() {
        return romType;
    }

    public int getRomInfo() {
        return getRomType();
    }

    public String getHighlightColor() {
        return String.format("#%06X", 0xFFFFFF & ColorUtil.getHighlightColor(romType));
    }

    public String getThemeColor() {
        return getHighlightColor();
    }

    /**
     * Notes which downloaded config the rules came from.
     */
    public void markConfigUsed(String configName) {
        SettingsHelper.getInstance(context).putString("rom_config_used", configName);
    }

    public void saveRule(RuleRoot rule) {
        this.rule = rule;
    }

    public RuleRoot getRule() {
        return rule;
    }

    private class FrontActivityTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
