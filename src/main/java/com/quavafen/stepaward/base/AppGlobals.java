package com.quavafen.stepaward.base;

import android.annotation.SuppressLint;
import android.content.Context;

public class AppGlobals {
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    public static String appName;

    /** The app was started from a channel whose name carries the channel prefix. */
    public static boolean channelFlag;
    /**
     * False while a page opened from the charge receiver is showing; the receiver then opens no
     * other. The wallpaper page sets it again when it closes.
     */
    public static boolean ready = true;

    private static final AppGlobals INSTANCE = new AppGlobals();

    private String lastPageUrl = "";
    private String lastPageTitle = "";

    public static AppGlobals getInstance() {
        return INSTANCE;
    }

    /** Address of the last web page shown, "" before any. */
    public String getLastPageUrl() {
        return lastPageUrl;
    }

    public String getLastPageTitle() {
        return lastPageTitle;
    }
}
