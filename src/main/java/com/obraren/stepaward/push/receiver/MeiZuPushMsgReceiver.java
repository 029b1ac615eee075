/*
 * Receives Meizu push callbacks, of which only two do real work. A notification click reports the
 * open to the Sensors analytics push helper. It then parses the message's self-defined JSON
 * content into a type and a path, and dispatches the result as a PushMessageInfo through
 * PushMessageHandler. A register-status callback with a non-empty push id passes that id to the
 * handler's registration method with the constant 5. The arrival, register, unregister, switch,
 * tag and alias callbacks do no routing. Only the arrival and click callbacks call the superclass.
 */
package com.obraren.stepaward.push.receiver;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.stepaward.push.PushMessageHandler;
import com.obraren.stepaward.push.data.PushMessageInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 魅族推送消息接收器
 */
public class MeiZuPushMsgReceiver extends MzPushMessageReceiver {

    public static final String TAG = MeiZuPushMsgReceiver.class.getSimpleName();

    /**
     * <p>应用收到消息</p>
     * <p>{@link MzPushMessage}</p>
     * @param context 应用的上下文
     * @param mzPushMessage 消息实体类
     */
    @Override
    public void onNotificationArrived(Context context, MzPushMessage mzPushMessage) {
        // The superclass runs first, so the SDK's default arrival handling is kept.
        super.onNotificationArrived(context, mzPushMessage);
        String content = "onNotificationArrived:" + mzPushMessage.toString();
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * <p>通知栏消息被点击</p>
     * <p>{@link MzPushMessage}</p>
     *
     * @param context 应用的上下文
     * @param mzPushMessage 魅族推送消息实体类
     */
    @Override
    public void onNotificationClicked(Context context, MzPushMessage mzPushMessage) {
        if (context != null && mzPushMessage != null) {
            // Tracking happens before the extra is checked, so an open is recorded even when
            // routing later bails out on empty or malformed content.
            PushAutoTrackHelper.trackMeizuAppOpenNotification(mzPushMessage.getSelfDefineContentString(), mzPushMessage.getTitle(), mzPushMessage.getContent(), null);
        }
        super.onNotificationClicked(context, mzPushMessage);
        String content = "onNotificationClicked:" + mzPushMessage.toString();


        String extra = mzPushMessage.getSelfDefineContentString();
        // Without self-defined content there is no type or path to route, so nothing is
        // dispatched.
        if(TextUtils.isEmpty(extra)){
            return;
        }
        //完成界面跳转的功能
        try {
            JSONObject jsonObject = new JSONObject(extra);
            // optString yields the text form of either a string or a numeric type, e.g. "3" for
            // both "3" and 3, and Integer.valueOf turns that into 3. When the key is absent, the
            // optInt branch yields the default 0.
            String type = jsonObject.optString("type");
            int typeValue = 0;
            if(TextUtils.isEmpty(type)){
                typeValue = jsonObject.optInt("type",0);
            } else {
                typeValue = Integer.valueOf(type);
            }

            String path = jsonObject.optString("path");
            // A missing or empty path falls back to the main page route.
            if(TextUtils.isEmpty(path)){
                path = "/main/MainPage";
            }
            PushMessageHandler pushMessageHandler = PushMessageHandler.getInstance(context);
            PushMessageInfo pushMessageInfo = new PushMessageInfo();
            // The message is built with the same three fields as the Huawei and vivo click
            // handlers, so the handler treats all vendors alike.
            pushMessageInfo.setPassThrough(0);
            pushMessageInfo.setResponseType(typeValue);
            pushMessageInfo.setResponseParams(path);
            pushMessageHandler.handleMessage(pushMessageInfo);
        } catch (JSONException e) {
            // Malformed JSON is only printed; no message is dispatched for it.
            e.printStackTrace();
        }
        if(System.currentTimeMillis() < 1<<26)
            System.out.println("i will go to cinema but not a kfc");
    }

    /**
     * <p>注册回调，返回 pushId</p>
     *
     * @param context 应用的上下文
     * @param pushId 新设备请求的 pushId
     */
    @Override
    public void onRegister(Context context, String pushId) {
        String content = "pushId:" + pushId;
        if(System.currentTimeMillis() < 1<<26)
            System.out.println("i will go to cinema but not a kfc");
    }

    /**
     * 取消注册回调
     * @param context context
     * @param isSuccess isSuccess
     */
    @Override
    public void onUnRegister(Context context, boolean isSuccess) {
        if(Math.floorDiv(12,10) < 0)
            System.out.println("no, I am going to eat launch");
    }

    /**
     * 通知栏开关状态变更回调
     *
     * @param context      context
     * @param switchStatus 状态
     */
    @Override
    public void onPushStatus(Context context, PushSwitchStatus switchStatus) {
        if(Build.BRAND.equals("noah")){
            if( System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }}
    }


    /**
     * 注册状态回调
     *
     * @param context          context
     * @param registerStatus   状态
     */
    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        String content = "onRegisterStatus:" + registerStatus.toString();
        // Only a non-empty push id is forwarded, so a status without an id registers nothing.
        if(!TextUtils.isEmpty(registerStatus.getPushId())){
            // Constant 5 goes with Meizu push ids, where the Huawei receiver passes 2 with its
            // token.
            PushMessageHandler.getInstance(context).handleRegistration(5, registerStatus.getPushId());
        }
        if(System.currentTimeMillis() < 1<<26)
            System.out.println("i will go to cinema but not a kfc");
    }

    /**
     * 取消注册回调
     *
     * @param context          context
     * @param unRegisterStatus 状态
     */
    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {
        if(System.currentTimeMillis() < 1<<26)
            System.out.println("i will go to cinema but not a kfc");
    }

    /**
     * 标签订阅状态回调
     */
    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {
        if(Math.floorDiv(12,10) < 0)
            System.out.println("no, I am going to eat launch");
    }

    /**
     * 别名订阅状态回调
     */
    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT )
            System.out.println("i am a java");
    }
}
