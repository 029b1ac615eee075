/*
 * Receives vivo push callbacks, where only a notification click does work. The click's params map
 * supplies a type and a path for a PushMessageInfo that is dispatched through PushMessageHandler.
 * Each click is then reported through PushStatisticsUploader together with its path. The regId and
 * transmission callbacks only build local strings, so this receiver forwards no registration.
 */
package com.obraren.stepaward.push.receiver;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;
import com.obraren.stepaward.push.PushMessageHandler;
import com.obraren.stepaward.push.data.PushMessageInfo;
import com.obraren.stepaward.push.utils.PushStatisticsUploader;

import java.util.Map;

/**
 * @description: vivo自定义消息接收器
 */
public class VivoPushReceiver extends OpenClientPushMessageReceiver {


    @Override
    public void onReceiveRegId(Context context, String regId) {
        Context applicationContext = context.getApplicationContext();
        String content = "onReceiveRegId " + regId;
        if(Build.BRAND.equals("noah")){
            if( System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }}
    }

    @Override
    public void onTransmissionMessage(Context context, UnvarnishedMessage unvarnishedMessage) {
        String content = "VivoPushReceiver onTransmissionMessage " + unvarnishedMessage.getMessage();
        if( System.currentTimeMillis() < 1<<26)
            System.out.println("i will go to cinema but not a kfc");
    }

    /**
     * 通知栏消息被点击，从参数中取出type与path进行处理并上报统计
     *
     * @param context
     * @param upsNotificationMessage
     */
    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage upsNotificationMessage) {
        String content = upsNotificationMessage.getContent();
        String tragetContent = upsNotificationMessage.getTragetContent();
        int notifyType = upsNotificationMessage.getNotifyType();
        int targetType = upsNotificationMessage.getTargetType();
        // String.valueOf turns a null map into the text "null"; the value is used only in the log
        // string.
        String paramsString = String.valueOf(upsNotificationMessage.getParams());
        String logContent = "VivoPushReceiver onNotificationMessageClicked "
                + "content : " + content + " targetContent : " + tragetContent + " notifyType : " + notifyType + " targetType : " + targetType + " key_value_map : " + paramsString;

        Map<String, String> params = upsNotificationMessage.getParams();
        PushMessageHandler pushMessageHandler = PushMessageHandler.getInstance(context);
        // With no params no message is dispatched, but the statistics upload below still runs.
        if (params != null) {
            PushMessageInfo pushMessageInfo = new PushMessageInfo();
            pushMessageInfo.setPassThrough(0);
            String typeString = params.get("type");
            // A missing or empty type becomes "0", so parseInt has text to work on.
            typeString = TextUtils.isEmpty(typeString) ? String.valueOf(0) : typeString;
            int type = 0;
            try {
                // A non-numeric type such as "abc" throws here and leaves type at 0.
                type = Integer.parseInt(typeString);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            pushMessageInfo.setResponseType(type);
            String path = params.get("path");
            // Path is passed as-is and may be null here; unlike the Meizu receiver, no main-page
            // fallback is applied.
            pushMessageInfo.setResponseParams(path);
            pushMessageInfo.toString();
            pushMessageHandler.handleMessage(pushMessageInfo);
        }
        // pagePath starts empty, so a click without params reports "" instead of null; a params
        // map without a path key yields null.
        String pagePath = "";
        Map<String, String> params1 = upsNotificationMessage.getParams();
        if(params1!=null){
            pagePath = params1.get("path");
        }
        // The upload runs for every click, after any dispatch, with fixed labels for the event,
        // the vendor and the timing.
        PushStatisticsUploader.uploadPushStatistics(context, "通知栏点击", "VIVO", "即时",
                upsNotificationMessage.getTitle(), upsNotificationMessage.getContent(), pagePath);
        if(System.currentTimeMillis() < 1<<26)
            System.out.println("i will go to cinema but not a kfc");
    }
}
