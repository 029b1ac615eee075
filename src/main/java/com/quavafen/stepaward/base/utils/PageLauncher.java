package com.quavafen.stepaward.base.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens a page from a link: a web address in the app's web page, any other link as an ARouter
 * route, and no link at all as the app's start page.
 */
public class PageLauncher {

    public static final String WEB_PAGE = "/web/CommonWebViewPage";

    public static void launch(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static void launch(Context context, String link, boolean sendUserInfo) {
        launch(context, link, sendUserInfo, null);
    }

    public static void launch(Context context, String link, boolean sendUserInfo, String title) {
        if (TextUtils.isEmpty(link)) {
            launch(context);
        } else if (link.startsWith("http://") || link.startsWith("https://")) {
            launchWebPage(context, link, sendUserInfo, false, title);
        } else {
            ARouter.getInstance().build(Uri.parse(link)).navigation(context);
        }
    }

    public static void launchWebPage(Context context, String url, boolean sendUserInfo, boolean hideTitleBar, String title) {
        ARouter.getInstance().build(WEB_PAGE)
                .withString("url", url)
                .withString("title", title)
                .withBoolean("sendUserInfo", sendUserInfo)
                .withBoolean("hideTitleBar", hideTitleBar)
                .navigation(context);
    }
}
