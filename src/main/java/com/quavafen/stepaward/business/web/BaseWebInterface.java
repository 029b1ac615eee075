/*
 * Exposes native abilities to a page in a WebView through methods marked as JavaScript interfaces,
 * most taking one JSON object and some replying through a DSBridge CompletionHandler. The host
 * context is held strongly and the WebView and WebContainer weakly, so the bridge does not keep
 * the page alive. Most setters read one field from the JSON and hand the work to
 * DelayTaskScheduler, so the container is looked up again when the task runs. Replies are JSON
 * strings, usually with a 0 or 1 result or values read from the app. After destory, posted tasks
 * that check mContext return early, but methods that use mContext directly do not guard against
 * null.
 */
package com.quavafen.stepaward.business.web;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.quavafen.stepaward.base.AppGlobals;
import com.quavafen.stepaward.base.utils.AppInfoUtils;
import com.quavafen.stepaward.base.utils.DensityUtils;
import com.quavafen.stepaward.base.utils.NotificationUtils;
import com.quavafen.stepaward.base.utils.StatusBarHelper;
import com.quavafen.stepaward.business.share.ShareManager;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xm.ark.base.net.NetSeverUtils;
import com.obraren.step_obraren.StringDecoder;
import com.obraren.tool.network.RequestFactory;
import com.obraren.tool.utils.FeatureFlags;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppManagerHolder;
import unnamed.DelayTaskScheduler;

import wendu.dsbridge.CompletionHandler;

public class BaseWebInterface {

    /**
     * Used for system services, starting activities and finish; destory sets it to null, which is
     * why the deferred tasks check it before use.
     */
    protected Context mContext;
    /**
     * 标识web 是否已经销毁
     */
    protected boolean isDestroy = false;

    /**
     * Marks the bridge as destroyed and drops the WebView and context, but leaves
     * containerReference set, so getContainer can still return a live container after this call.
     */
    public void destory() {
        ShareManager.getInstance().doNothing();
        isDestroy = true;
        webViewReference = null;
        mContext = null;
    }

    /**
     * Weak references let the WebView and container be collected while page script still holds
     * this bridge; all reads go through getWebView and getContainer, which return null once a
     * referent is gone or the reference is cleared.
     */
    protected WeakReference<WebView> webViewReference;
    protected WeakReference<WebContainer> containerReference;

    public BaseWebInterface(Context context, WebView web, WebContainer container) {
        mContext = context;
        webViewReference = new WeakReference<>(web);
        containerReference = new WeakReference<>(container);
    }

    @android.webkit.JavascriptInterface
    public void jumpContentPage(JSONObject jsonObject, CompletionHandler handler) {
        LogUtils.e(
                StringDecoder.decode(""),
                StringDecoder.decode("")
        );
        JSONObject json = new JSONObject();
        if (jsonObject == null) {
            try {
                json.put(StringDecoder.decode(""), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return;
        }
        AppManagerHolder.getInstance().getNavigator().openPage(mContext, "", 0, StringDecoder.decode(""));
    }

    @android.webkit.JavascriptInterface
    public void enableOnBackpressed(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optBoolean yields false for a missing key, so a call without the flag disables
        // back-press handling rather than leaving it as it was.
        final boolean enabled = jsonObject.optBoolean(StringDecoder.decode(""), false);

        // The flag is captured as final for the runnable, and the container is read inside the
        // task because the weak reference may be cleared between posting and running.
        DelayTaskScheduler.post(new Runnable() {
            @Override
            public void run() {
                WebContainer container = getContainer();
                if (container != null) {
                    container.enableOnBackPressed(enabled);
                }
            }
        }, false);
    }

    @android.webkit.JavascriptInterface
    public void enableOnResumeOnPause(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        final boolean enabled = jsonObject.optBoolean(StringDecoder.decode(""), false);

        DelayTaskScheduler.post(new Runnable() {
            @Override
            public void run() {
                WebContainer container = getContainer();
                if (container != null) {
                    container.enableOnResumeOnPause(enabled);
                }
            }
        }, false);
    }

    @android.webkit.JavascriptInterface
    public void enablePullToRefresh(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        final boolean enabled = jsonObject.optBoolean(StringDecoder.decode(""), false);

        DelayTaskScheduler.post(new Runnable() {
            @Override
            public void run() {
                WebContainer container = getContainer();
                if (container != null) {
                    container.enablePullToRefresh(enabled);
                }
            }
        }, false);
    }

    @android.webkit.JavascriptInterface
    public void copyToClipboard(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        // optString returns an empty string for a missing key, so the isEmpty check below rejects
        // both an absent and an empty value before any task is posted.
        String text = jsonObject.optString(StringDecoder.decode(""));

        if (TextUtils.isEmpty(text)) {
            return;
        }

        DelayTaskScheduler.post(new Runnable() {
            @Override
            public void run() {
                // Rechecked inside the task because destory may clear the context after the call
                // was posted.
                if (mContext == null) {
                    return;
                }

                ClipboardManager myClipboard = (ClipboardManager) mContext.getSystemService(StringDecoder.decode(""));
                myClipboard.setText(text);
            }
        }, false);
    }

    @android.webkit.JavascriptInterface
    public void getClipboardText(JSONObject jsonObject, final CompletionHandler handler) {
        DelayTaskScheduler.post(new Runnable() {
            @Override
            public void run() {
                if (mContext == null) {
                    return;
                }
                try {
                    ClipboardManager mClipboardManager = (ClipboardManager) mContext.getSystemService(StringDecoder.decode(""));
                    JSONObject json = new JSONObject();
                    json.put(StringDecoder.decode(""), mClipboardManager.getText());
                    handler.complete(json.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, false);
    }

    @android.webkit.JavascriptInterface
    public void share(JSONObject jsonObject, final CompletionHandler handler) {
        // The intent is started from the application context, which is not an Activity, so
        // FLAG_ACTIVITY_NEW_TASK is needed. The start happens only when some activity resolves the
        // intent.
        final Intent intent = new Intent();
        intent.setData(android.net.Uri.parse(""));
        intent.setAction(StringDecoder.decode(""));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (intent.resolveActivity(Utils.getApp().getPackageManager()) != null) {
            Utils.getApp().startActivity(intent);
        }

        JSONObject json = new JSONObject();
        if (FeatureFlags.isDebug()) {
            StringDecoder.decode("");
            String.valueOf(jsonObject);
        }
        // Null input replies with a 0 result and stops; otherwise the whole JSON is handed to
        // ShareManager as a string.
        if (jsonObject == null) {
            try {
                json.put(StringDecoder.decode(""), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            handler.complete(json.toString());
            return;
        }

        // getActivity may return null once the container is collected, and it is passed to share2
        // unchanged. onResult, onError and onCancel each complete handler, while onStart does not
        // reply.
        ShareManager.getInstance().setShareJson(jsonObject.toString()).share2(getActivity(), new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                if (FeatureFlags.isDebug()) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                if (FeatureFlags.isDebug()) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
                handler.complete(StringDecoder.decode(""));
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                if (FeatureFlags.isDebug()) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
                handler.complete(StringDecoder.decode(""));
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                if (FeatureFlags.isDebug()) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
                handler.complete(StringDecoder.decode(""));
            }
        });
    }

    @android.webkit.JavascriptInterface
    public void launch(final JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing or empty url stops here; otherwise it is parsed as a URI and routed through
        // ARouter, and any routing exception is caught and printed so it does not reach the
        // bridge.
        String url = jsonObject.optString(StringDecoder.decode(""));
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            ARouter.getInstance().build(Uri.parse(url)).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @android.webkit.JavascriptInterface
    public void launchApp(final JSONObject jsonObject, final CompletionHandler handler) {
        // Always replies exactly once: 0 for null input or an empty field, otherwise 1 or 0 from
        // AppInfoUtils.tryLaunch. For example, a name that tryLaunch reports as launched gives
        // result 1.
        JSONObject json = new JSONObject();
        if (jsonObject == null) {
            try {
                json.put(StringDecoder.decode(""), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            handler.complete(json.toString());
            return;
        }
        String text = jsonObject.optString(StringDecoder.decode(""));

        if (TextUtils.isEmpty(text)) {
            try {
                json.put(StringDecoder.decode(""), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            handler.complete(json.toString());
        } else {
            // mContext is used here without a null check, unlike the deferred tasks above.
            boolean result = AppInfoUtils.tryLaunch(mContext, text);
            try {
                json.put(StringDecoder.decode(""), result ? 1 : 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            handler.complete(json.toString());
        }
    }

    @android.webkit.JavascriptInterface
    public void openNotification(JSONObject jsonObject) {
        // The argument is ignored; the notification settings screen is opened for the current
        // context.
        NotificationUtils.openSettings(mContext);
    }

    @android.webkit.JavascriptInterface
    public void isNotificationEnabled(JSONObject jsonObject, final CompletionHandler handler) throws JSONException {
        JSONObject json = new JSONObject();
        json.put(StringDecoder.decode(""), NotificationUtils.isNotificationEnabled(mContext) ? 1 : 0);
        handler.complete(json.toString());
    }

    /**
     * Returns synchronously to the caller rather than through a handler, and mContext must not be
     * null because its resources are read directly.
     */
    @android.webkit.JavascriptInterface
    public int getStatusBarHeight(JSONObject jsonObject) {
        // 状态栏高度，px 转为 dp 返回
        int statusBarHeight1 = DensityUtils.px2dp(StatusBarHelper.getStatusBarHeight(mContext.getResources()));
        return statusBarHeight1;
    }

    /**
     * SceneSDK 的phead 信息
     */
    @android.webkit.JavascriptInterface
    public String getSceneSDKPheadString(JSONObject jsonObject) {
        // Builds the header object with RequestFactory.buildHead, the same call used by
        // getPheadString, so both methods return the same content.
        JSONObject pheadJson = RequestFactory.buildHead(mContext);
        return pheadJson.toString();
    }

    @android.webkit.JavascriptInterface
    public String getPheadString(JSONObject jsonObject) {
        JSONObject pheadJson = RequestFactory.buildHead(mContext);
        return pheadJson.toString();
    }

    @android.webkit.JavascriptInterface
    public String getAdheadString(JSONObject jsonObject) throws JSONException {
        // Unlike the two methods above, the header comes from NetSeverUtils.getPheadJson, and a
        // JSONException is passed on to the caller.
        JSONObject pheadJson = NetSeverUtils.getPheadJson(mContext);
        return pheadJson.toString();
    }

    @android.webkit.JavascriptInterface
    public void finish(JSONObject jsonObject) {
        // Only an Activity context can be finished; an application context, or null after destory,
        // fails instanceof and nothing happens.
        if (mContext instanceof Activity) {
            ((Activity) mContext).finish();
        }
    }

    @android.webkit.JavascriptInterface
    public void reload(JSONObject jsonObject) {
        // Uses DelayTaskScheduler.execute rather than post, and reloads only if the container is
        // still reachable when the task runs.
        DelayTaskScheduler.execute(new Runnable() {
            @Override
            public void run() {
                WebContainer container = getContainer();
                if (container != null) {
                    container.reload();
                }
            }
        });
    }

    @android.webkit.JavascriptInterface
    public void enableReloadWhenLogin(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing flag means false, so reload on login is turned off unless the page asks for
        // it.
        final boolean enabled = jsonObject.optBoolean(StringDecoder.decode(""), false);

        DelayTaskScheduler.post(new Runnable() {
            @Override
            public void run() {
                WebContainer container = getContainer();
                if (container != null) {
                    container.enableReloadWhenLogin(enabled);
                }
            }
        }, false);
    }

    @android.webkit.JavascriptInterface
    public void close(JSONObject jsonObject) {
        // Runs directly on the calling thread with no deferral, unlike the other container calls
        // here.
        WebContainer container = getContainer();
        if (container != null) {
            container.close();
        }
    }

    @android.webkit.JavascriptInterface
    public void downloadFile(final String url, String msg) {}

    @android.webkit.JavascriptInterface
    public void setActionButtons(final JSONObject actionButtons) {
        // A null argument is allowed and is passed to the container as a null string, not skipped.
        DelayTaskScheduler.post(new Runnable() {
            @Override
            public void run() {
                WebContainer container = getContainer();
                if (container != null) {
                    container.setActionButtons(actionButtons != null ? actionButtons.toString() : null);
                }
            }

        }, false);
    }

    @android.webkit.JavascriptInterface
    public void toast(final JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        // Missing or empty messages are dropped before posting, so no empty toast is shown.
        final String message = jsonObject.optString(StringDecoder.decode(""));

        if (TextUtils.isEmpty(message)) {
            return;
        }

        DelayTaskScheduler.post(new Runnable() {
            @Override
            public void run() {
                if (mContext == null) {
                    return;
                }

                // Toast.LENGTH_SHORT is used for the message. The context is checked just above
                // because it may have been cleared by the time the task runs.
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        }, false);
    }

    @android.webkit.JavascriptInterface
    public void jumpDouYin(JSONObject jsonObject, CompletionHandler handler) {
        LogUtils.e(StringDecoder.decode(""),
                StringDecoder.decode("")
        );
        JSONObject json = new JSONObject();

        // Null input or an empty target replies with 0; on the launch path no reply is sent.
        if (jsonObject == null) {
            try {
                json.put(StringDecoder.decode(""), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            handler.complete(json.toString());
            return;
        }
        String jumpPher = jsonObject.optString(StringDecoder.decode(""));

        if (TextUtils.isEmpty(jumpPher)) {
            try {
                json.put(StringDecoder.decode(""), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            handler.complete(json.toString());
            return;
        }

        // The page-supplied value becomes the intent data. If nothing resolves it, a second intent
        // with a fixed URI is tried, and if that throws ActivityNotFoundException a short toast is
        // shown instead.
        Intent intent = new Intent();
        intent.setData(android.net.Uri.parse(jumpPher));
        intent.setAction(StringDecoder.decode(""));
// 检查是否有应用可以处理这个意图
        if (intent.resolveActivity(mContext.getPackageManager()) != null) {
            mContext.startActivity(intent);
        } else {
            // 如果没有找到应用可以处理这个意图，打开备用链接
            Uri uri = Uri.parse(StringDecoder.decode(""));
            Intent intent2 = new Intent(StringDecoder.decode(""), uri);

            try {
                mContext.startActivity(intent2);
            } catch (ActivityNotFoundException e) {
                // 备用链接也无法打开时，显示一个提示
                ToastUtils.showShort(StringDecoder.decode(""));
            }
        }
    }

    @android.webkit.JavascriptInterface
    public void jumpDouYinPage(JSONObject jsonObject, CompletionHandler handler) {
        LogUtils.e(StringDecoder.decode(""),
                StringDecoder.decode(""));
        JSONObject json = new JSONObject();

        // Null input returns without any reply. Otherwise the target is read and forwarded even
        // when empty, as a string extra alongside a boolean extra set to true on a fixed ARouter
        // route.
        if (jsonObject == null) {
            try {
                json.put(StringDecoder.decode(""), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return;
        }
        String jumpUrl = jsonObject.optString(StringDecoder.decode(""));

        ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), jumpUrl)
                .withBoolean(StringDecoder.decode(""), true)
                .navigation();
    }

    /**
     * Returns null both after destory has cleared the reference and after the WebView has been
     * collected.
     */
    protected WebView getWebView() {
        if (webViewReference != null) {
            return webViewReference.get();
        }
        return null;
    }

    /**
     * destory does not clear containerReference, so this returns null only before construction
     * finishes or after the container itself is collected.
     */
    protected WebContainer getContainer() {
        if (containerReference != null) {
            return containerReference.get();
        }

        return null;
    }

    /**
     * Delegates to the container, so it yields null whenever getContainer does.
     */
    protected Activity getActivity() {

        WebContainer container = getContainer();
        if (container != null) {
            return container.getActivity();
        }

        return null;
    }

    @android.webkit.JavascriptInterface
    public void getLastPageInfo(final JSONObject jsonObject, final CompletionHandler handler) {

        DelayTaskScheduler.post(new Runnable() {
            @Override
            public void run() {
                JSONObject json = new JSONObject();

                try {
                    json.put(StringDecoder.decode(""), AppGlobals.getInstance().getLastPageUrl());
                    json.put(StringDecoder.decode(""), AppGlobals.getInstance().getLastPageTitle());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                handler.complete(json.toString());
            }
        }, false);
    }

}
