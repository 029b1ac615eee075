/*
 * Keeps a few battery-report values in a private SharedPreferences file behind a lazily created
 * singleton. It stores a one-time random seeding of health percentage and remaining years, plus
 * flags for an evaluation result and a shown button animation. Until initRandomData has written
 * values, the getters fall back to fixed defaults (90 and 36).
 */
package com.brivano.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Random;

public class AppInfoPrefs {
    private static AppInfoPrefs instance;
    private static SharedPreferences prefs;

    private AppInfoPrefs(Context context) {
        prefs = context.getSharedPreferences("app_info_shared_file", Context.MODE_PRIVATE);
    }

    private static final String BATTERY_HEALTH_PERCENTAGE = "battery_health_percentage";
    private static final String BATTERY_REMAIN_YEARS = "battery_remain_years_cache";
    private static final String HAS_EVALUATION_RESULT = "has_evaluation_result";
    private static final String HAS_INIT_RANDOM_DATA_BEFORE = "has_init_random_data_before";
    private static final String HAS_SHOW_BATTERY_TIP_BTN_ANIM = "has_show_battery_tip_btn_anim";


    /**
     * Only the first caller's context opens the preferences file; contexts passed on later calls
     * are ignored.
     */
    public static AppInfoPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new AppInfoPrefs(context);
        }
        return instance;
    }

    /**
     * Years come from 24–36, since nextInt(13) gives 0–12, plus 24. Health comes from 87–92, since
     * nextInt(6) gives 0–5, plus 87.
     */
    private int randomInitValue(boolean isYears) {
        int value = 0;
        if (isYears) {
            value = new Random().nextInt(13) + 24;
        } else {
            value = new Random().nextInt(6) + 87;
        }
        return value;
    }

    public int getBatteryHealth() {
        return prefs.getInt(BATTERY_HEALTH_PERCENTAGE, 90);
    }

    public boolean isBatteryTipBtnAnimShown() {
        return prefs.getBoolean(HAS_SHOW_BATTERY_TIP_BTN_ANIM, false);
    }

    public void setEvaluationResult() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(HAS_EVALUATION_RESULT, true);
        editor.apply();

    }

    public void initRandomData() {
        //是否已经初始化过数据
        boolean hasInitRandomData = prefs.getBoolean(HAS_INIT_RANDOM_DATA_BEFORE, false);
        // Writes both random values only on the first call, guarded by a stored flag, so later
        // calls keep the same numbers.
        if (!hasInitRandomData) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(HAS_INIT_RANDOM_DATA_BEFORE, true);
            editor.putInt(BATTERY_REMAIN_YEARS, randomInitValue(true));
            editor.putInt(BATTERY_HEALTH_PERCENTAGE, randomInitValue(false));
            editor.apply();
        }
    }


    public int getBatteryRemainYears() {
        return prefs.getInt(BATTERY_REMAIN_YEARS, 36);
    }

    public boolean hasEvaluationResult() {
        return prefs.getBoolean(HAS_EVALUATION_RESULT, false);
    }

    public void markBatteryTipBtnAnimShown() {
        prefs.edit().putBoolean(HAS_SHOW_BATTERY_TIP_BTN_ANIM, true).apply();
    }
}
