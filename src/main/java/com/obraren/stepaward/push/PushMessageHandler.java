package com.obraren.stepaward.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.obraren.stepaward.push.data.MessageInfo;
import com.obraren.stepaward.push.data.PushDataModel;
import com.obraren.stepaward.push.data.PushMessageInfo;
import com.obraren.stepaward.push.receiver.RouterBroadcastReceiver;
import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.network.RequestFactory;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.utils.PrefsStore;

/**
 * What every push channel (Getui, HMS, Meizu, vivo) hands on. A message is kept in the local
 * message store ({@link PushDataModel}); one that the user tapped (not pass-through) opens its
 * page: the route in responseParams ("/main/MainPage" when none) goes to
 * {@link RouterBroadcastReceiver} with responseType as its handler type (0: an app route, other:
 * an ad page). A channel's push id is kept per channel and sent to the app's server.
 */
public final class PushMessageHandler {

    public static final String DEFAULT_PATH = "/main/MainPage";
    static final String PATH_REGISTER = "api/push/register";
    static final String KEY_PUSH_ID = "push_id_";

    private final Context context;

    private PushMessageHandler(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The handler of the app that context belongs to; it keeps no state of its own. */
    public static PushMessageHandler getInstance(Context context) {
        return new PushMessageHandler(context);
    }

    public void handleMessage(PushMessageInfo info) {
        if (info == null) {
            return;
        }
        MessageInfo message = new MessageInfo();
        message.setTitle(info.getTitle());
        message.setIcon(info.getIcon());
        message.setContent(info.getContent());
        message.setResponseType(info.getResponseType());
        message.setResponseParams(info.getResponseParams());
        message.setPassThrough(info.getPassThrough());
        message.setSendTime(System.currentTimeMillis());
        message.setUserId(MessageInfo.USERID_FOR_ALL);
        message.setHasHandle(info.getPassThrough() == 0);
        PushDataModel.getInstance(context).addMessageToDb(message);
        if (info.getPassThrough() == 0) {
            String path = TextUtils.isEmpty(info.getResponseParams()) ? DEFAULT_PATH : info.getResponseParams();
            context.sendBroadcast(new Intent("router_action")
                    .setClass(context, RouterBroadcastReceiver.class)
                    .putExtra("router_key", path)
                    .putExtra("handlerType", info.getResponseType()));
        }
    }

    /** {@link #handleMessage} under the name the Getui service uses. */
    public void handleMessageInfo(PushMessageInfo info) {
        handleMessage(info);
    }

    /** Keeps the push id that channel gave and tells the app's server. */
    public void handleRegistration(int channel, String pushId) {
        if (TextUtils.isEmpty(pushId) || pushId.equals(PrefsStore.getString(KEY_PUSH_ID + channel))) {
            return;
        }
        PrefsStore.putString(KEY_PUSH_ID + channel, pushId);
        NetworkClient.post(RequestFactory.buildUrl(PATH_REGISTER))
                .addParam("channel", channel)
                .addParam("pushId", pushId)
                .execute(new IResponse<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        PrefsStore.putString(KEY_PUSH_ID + channel, "");
                    }
                });
    }

    /** {@link #handleRegistration} under the name the Getui service uses. */
    public void onClientIdReceived(int channel, String clientId) {
        handleRegistration(channel, clientId);
    }
}
