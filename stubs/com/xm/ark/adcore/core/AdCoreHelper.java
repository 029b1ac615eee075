/*
 * Stand-in for the ad service's facade (com.xm.ark ad SDK, not available). Reports and events
 * go nowhere; the SDK's own pages (debug, logout, ad info, winning dialog, launch ads) are not
 * there, so opening them does nothing. The service was never started with parameters, so
 * getParams() is null and isDebug() is false.
 */
package com.xm.ark.adcore.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.common.ad.SceneAdRequest;

import org.json.JSONObject;

public final class AdCoreHelper {
    private AdCoreHelper() {
    }

    public static Application getApplication() {
        return Utils.getApp();
    }

    public static Context getContext() {
        return getApplication();
    }

    public static boolean isDebug() {
        return false;
    }

    public static SceneAdParams getParams() {
        return null;
    }

    public static void showMessage(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void uploadStatistics(Context context, JSONObject data) {
    }

    public static void trackEvent(Context context, String json) {
    }

    public static void trackEvent(String event, String json) {
    }

    public static void sendEvent(String event, String json) {
    }

    public static void sendCallback(String event, String json) {
    }

    public static void report(String event, String json) {
    }

    public static void report(int type, String value) {
    }

    public static void reportEvent(int type, String value) {
    }

    public static void reportPrice(int type, String ecpm) {
    }

    public static void setParam(String key, String value) {
    }

    public static void showWinningDialog(GeneralWinningDialogBean bean, SceneAdRequest request) {
    }

    public static void launchAd(Context context, String style) {
    }

    public static void open(Activity activity) {
    }

    public static void openAdInfo(Activity activity) {
    }

    public static void openAdPage(Context context, String routerKey) {
    }

    public static void openDebugPage(Activity activity) {
    }

    public static void openJump(Context context, String jumpUrl) {
    }

    public static void openUrl(Context context, String url) {
    }

    public static void openLogoutPage(Activity activity) {
    }

    public static void openLogoutAccountPage(Activity activity) {
    }

    public static void logout(Activity activity) {
    }
}
