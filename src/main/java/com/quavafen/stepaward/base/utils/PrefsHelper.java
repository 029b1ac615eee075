package com.quavafen.stepaward.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/** Strings kept in a named preferences file of the app. */
public class PrefsHelper {

    public static SharedPreferences getPrefs(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String getString(String name, String key) {
        return getPrefs(Utils.getApp(), name).getString(key, null);
    }

    public static void putString(String name, String key, String value) {
        getPrefs(Utils.getApp(), name).edit().putString(key, value).apply();
    }
}
