/*
 * Stand-in for Umeng share (com.umeng.socialize), a sign-in and share service that is not rebuilt.
 * No platform is reached: a sign-in (getPlatformInfo) and a share end in onCancel on the main
 * thread, after onStart. Whether WeChat is installed is asked of the WeChat OpenSDK; the other
 * platforms count as not installed.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI(context);
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        switch (platform) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
            case WEIXIN_FAVORITE:
                return WXAPIFactory.createWXAPI(context, null).isWXAppInstalled();
            default:
                return false;
        }
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        MAIN.post(() -> {
            listener.onStart(platform);
            listener.onCancel(platform, 2);
        });
    }

    public void doShare(Activity activity, ShareAction action, UMShareListener listener) {
        if (listener == null) {
            return;
        }
        MAIN.post(() -> {
            listener.onStart(action.getPlatform());
            listener.onCancel(action.getPlatform());
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
