/*
 * Receives Huawei push callbacks and turns them into PushMessageInfo objects, which are handed to
 * the PushMessageHandler singleton obtained for the context. A notification click cancels the
 * tapped notification, then merges the JSON array in the "pushMsg" extra into one message. A
 * pass-through payload arrives as raw bytes and is parsed as a single JSON object. Token callbacks
 * pass the new token to the handler's registration method with the constant 2. Connection-state
 * callbacks do no handling.
 */
package com.obraren.stepaward.push.receiver;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.huawei.hms.support.api.push.PushReceiver;
import com.obraren.stepaward.push.PushMessageHandler;
import com.obraren.stepaward.push.data.PushMessageInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 华为推送消息接收器
 */
public class HuaweiPushReceiver extends PushReceiver {

    /**
     * 事件分发接口，处理通知栏点击事件。
     */
    @Override
    public void onEvent(Context context, Event event, Bundle extras) {

        String eventContent = "华为推送 onevent" + event.toString();
        String extrasContent = "华为推送 extras" + extras.toString();

        // Only opened-notification and button-click events are handled; any other event leaves
        // this method without effect.
        if (Event.NOTIFICATION_OPENED.equals(event) || Event.NOTIFICATION_CLICK_BTN.equals(event)) {
            // A missing id reads as 0, which skips the cancel, so only a notification id the SDK
            // supplied is removed from the tray.
            int notifyId = extras.getInt("pushNotifyId", 0);
            String clickContent = "华为推送 收到通知栏消息点击事件,notifyId:" + notifyId;
            if (0 != notifyId) {
                NotificationManager manager = (NotificationManager) context.getSystemService(
                        Context.NOTIFICATION_SERVICE);
                manager.cancel(notifyId);
            }

            //控制台自定义透传消息，JSON数组中取出type与path
            String param = extras.getString("pushMsg");
            // The extra is expected to be a JSON array of small objects, such as
            // [{"type":3},{"path":"/a/B"}]; a null result skips dispatch through the check below.
            JSONArray jsonArray = JSON.parseArray(param);
            PushMessageInfo pushMessageInfo = new PushMessageInfo();
            // Click-built messages always get pass-through 0, the same as in the Meizu and vivo
            // click handlers.
            pushMessageInfo.setPassThrough(0);
            // The array needs at least two elements, so a one-element array such as [{"type":3}]
            // is dropped without dispatch.
            if (jsonArray != null && jsonArray.size() > 1) {
                for (int i = 0; i < jsonArray.size(); i++) {
                    Object o = jsonArray.get(i);
                    try {
                        // An object holding both keys sets only the type, because path is checked
                        // in the else branch. Later elements overwrite earlier ones: for
                        // [{"type":1},{"type":2}] the type ends as 2. If no element has a path,
                        // the response params are never set.
                        JSONObject jsonObject = new JSONObject(o.toString());
                        //type校验
                        if (jsonObject.has("type")) {
                            pushMessageInfo.setResponseType(jsonObject.optInt("type", 0));
                        } else if (jsonObject.has("path")) {
                            pushMessageInfo.setResponseParams(jsonObject.optString("path", "/main/MainPage"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                        // One malformed element aborts the whole event, so nothing is dispatched
                        // even if other elements parsed.
                        return;
                    }
                }
                // Dispatch happens once, after all elements have been merged into the single
                // message.
                PushMessageHandler.getInstance(context).handleMessage(pushMessageInfo);
            }
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 消息到达事件回调
     */
    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {

        if (msg != null) {
            try {
                String content = "华为推送 " + new String(msg, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            PushMessageHandler pushMessageHandler = PushMessageHandler.getInstance(context);
            // The payload is decoded with the platform default charset and mapped as one JSON
            // object onto the PushMessageInfo fields.
            String pushData = new String(msg);
            if (!TextUtils.isEmpty(pushData)) {
                PushMessageInfo pushMessageInfo = JSON.parseObject(pushData, PushMessageInfo.class);
                if (pushMessageInfo == null) {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    // A payload that maps to null returns false without dispatch.
                    return false;
                }
                pushMessageInfo.toString();
                pushMessageHandler.handleMessage(pushMessageInfo);

            }
        }
        for (int i = 0; i < 10; i++) {}
        // The result is false whether or not a message was dispatched, and also when msg is null.
        return false;
    }

    /**
     * PUSH通道连接状态变化通知，当前连接状态通过pushState返回。
     */
    @Override
    public void onPushState(Context context, boolean pushState) {
        String content = "push state:" + pushState;
        if(Build.BRAND.equals("noah")){
            if( System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }}
    }

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        String content = "华为推送 onToken " + token;
        PushMessageHandler pushMessageHandler = PushMessageHandler.getInstance(context);
        // Each new token is forwarded with the constant 2; the Meizu receiver passes 5 for its
        // push id.
        pushMessageHandler.handleRegistration(2, token);

        if(System.currentTimeMillis() < Build.VERSION.SDK_INT )
            System.out.println("i am a java");
    }
}
