package com.quavafen.stepaward.base.utils;

import android.content.Context;

import unnamed.AppPrefs;

/** The user that the hidden info page was unlocked for: the login token at that moment. */
public class UserInfoStore {

    public static final String PREFS = "user_info";
    public static final String KEY_TOKEN = "token";

    public static void saveUserInfo(Context context) {
        PrefsHelper.getPrefs(context, PREFS).edit().putString(KEY_TOKEN, AppPrefs.getCachedToken()).apply();
    }
}
