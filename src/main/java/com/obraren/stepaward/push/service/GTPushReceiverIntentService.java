/*
 * Handles callbacks from the Getui push SDK. A client id it reports is kept in a static field and
 * passed to the PushMessageHandler singleton. A pass-through message is first recorded by the
 * analytics helper. Its payload bytes are then read as text, parsed by fastjson into a
 * PushMessageInfo, and handed to the same handler. Notification clicks are only reported to the
 * analytics helper. The remaining callbacks only build a local text string and pass nothing on.
 */
package com.obraren.stepaward.push.service;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.stepaward.push.PushMessageHandler;
import com.obraren.stepaward.push.data.PushMessageInfo;
import com.obraren.tool.utils.FeatureFlags;

/**
 * 个推事件接受实现类，主要用来接收个推消息，推消息点击事件，查看个推cid，判断链接状态
 */
public class GTPushReceiverIntentService extends GTIntentService {

    /**
     * Last client id reported by the SDK. It is an empty string until onReceiveClientId runs. It
     * is static, so code without a service instance can read it.
     */
    public static String clientId = "";

    @Override
    public void onCreate() {
        super.onCreate();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (int a = 0; a < 10; a++) {

        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
        String msg = "个推onNotificationMessageArrived -> online = " + gtNotificationMessage.getContent();
        if (TextUtils.isEmpty(gtNotificationMessage.getContent())) {
            gtNotificationMessage.getContent();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
        // The click goes to the analytics helper before anything else in this callback.
        PushAutoTrackHelper.onGeTuiNotificationClicked(gtNotificationMessage);
        String msg = "个推 onNotificationMessageClicked -> online = " + gtNotificationMessage.getContent();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onReceiveClientId(Context context, String cid) {
        String msg = "个推onReceiveClientId -> clientid = " + cid;
        // The id is stored before it is forwarded, so the field is already set when the handler
        // runs.
        clientId = cid;
        // The constant 1 is passed as the first argument together with the new client id.
        PushMessageHandler.getInstance(context).onClientIdReceived(1, cid);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
        String msg = "个推onReceiveCommandResult -> msg = " + gtCmdMessage.toString();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        // Tracking comes before payload handling, so the message is recorded even if parsing the
        // payload later throws.
        PushAutoTrackHelper.onGeTuiReceiveMessageData(gtTransmitMessage);
        String msg = "个推onReceiveMessageData -> msg = " + gtTransmitMessage.toString();
        handleTransmitMessage(gtTransmitMessage);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 处理个推消息
     *
     * @param gtTransmitMessage 个推消息
     */
    private void handleTransmitMessage(GTTransmitMessage gtTransmitMessage) {
        // A null message is skipped entirely, so no handler is looked up.
        if (gtTransmitMessage != null) {
            // These strings are only built when the debug flag is on.
            if (FeatureFlags.isDebugEnabled()) {
                String msg = "个推 MessageId = " + gtTransmitMessage.getMessageId() + " --- PayloadId = " +
                        gtTransmitMessage.getPayloadId() + " --- TaskId = " + gtTransmitMessage.getTaskId();
            }


            // The handler is fetched for each message, using the application context rather than
            // the service.
            PushMessageHandler messageHandler = PushMessageHandler.getInstance(this.getApplicationContext());

            byte[] payload = gtTransmitMessage.getPayload();
            if (payload != null) {
                // The bytes are decoded with the platform default charset, which is UTF-8 on
                // Android.
                String data = new String(payload);
                if (FeatureFlags.isDebugEnabled()) {
                    String Payload = "个推 Payload: " + data;
                }
                // A zero-length payload gives an empty string here and is dropped without parsing.
                if (!TextUtils.isEmpty(data)) {
                    // Text that is not valid JSON makes fastjson throw, and the exception leaves
                    // this callback uncaught.
                    PushMessageInfo pushMessageInfo = JSON.parseObject(data, PushMessageInfo.class);
                    // Only a non-null parse result reaches the handler.
                    if (pushMessageInfo != null) {
                        String msg = "个推" + pushMessageInfo.toString();
                        messageHandler.handleMessageInfo(pushMessageInfo);
                    }
                }
            }
            for (int a = 0; a < 10; a++) {

            }
        } else {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        String msg = "个推onReceiveOnlineState -> online = " + online;
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        String msg = "个推onReceiveServicePid -> pid = " + pid;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
