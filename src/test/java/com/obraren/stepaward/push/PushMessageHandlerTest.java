package com.obraren.stepaward.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.huawei.hms.support.api.push.PushReceiver;
import com.igexin.sdk.message.GTTransmitMessage;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.obraren.stepaward.push.data.MessageInfo;
import com.obraren.stepaward.push.data.PushDataModel;
import com.obraren.stepaward.push.data.PushMessageInfo;
import com.obraren.stepaward.push.receiver.HuaweiPushReceiver;
import com.obraren.stepaward.push.receiver.MeiZuPushMsgReceiver;
import com.obraren.stepaward.push.receiver.VivoPushReceiver;
import com.obraren.stepaward.push.service.GTPushReceiverIntentService;
import com.vivo.push.model.UPSNotificationMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import testsupport.ArouterRoutes;

/** A push message, from any channel, is kept, and a tapped one opens its route through the route receiver. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageHandlerTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ArouterRoutes.register();
        // ARouter starts once per process: its pages open from the application of this test
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app);
        PushDataModel.destroy();
    }

    private static PushMessageInfo message(int passThrough, String path) {
        PushMessageInfo info = new PushMessageInfo();
        info.setTitle("Steps");
        info.setPassThrough(passThrough);
        info.setResponseType(0);
        info.setResponseParams(path);
        return info;
    }

    @Test
    public void tappedMessageIsKeptAndOpensItsRoute() {
        PushMessageHandler.getInstance(app).handleMessage(message(0, "/main/SettingPage"));
        shadowOf(Looper.getMainLooper()).idle();

        List<MessageInfo> kept = PushDataModel.getInstance(app).getAllMessageInfosFromDB();
        assertEquals("Steps", kept.get(kept.size() - 1).getTitle());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("com.quavafen.stepaward.module.setting.SettingActivity", opened.getComponent().getClassName());
    }

    @Test
    public void passThroughMessageIsOnlyKept() {
        int before = PushDataModel.getInstance(app).getAllMessageInfosFromDB().size();
        PushMessageHandler.getInstance(app).handleMessage(message(1, "/main/SettingPage"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(before + 1, PushDataModel.getInstance(app).getAllMessageInfosFromDB().size());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private String opened() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        return opened == null ? null : opened.getComponent().getShortClassName();
    }

    @Test
    public void eachChannelsTappedMessageOpensItsPath() {
        String settings = ".module.setting.SettingActivity";
        Bundle huawei = new Bundle();
        huawei.putString("pushMsg", "[{\"type\":0},{\"path\":\"/main/SettingPage\"}]");
        new HuaweiPushReceiver().onEvent(app, PushReceiver.Event.NOTIFICATION_OPENED, huawei);
        assertEquals(settings, opened());

        MzPushMessage meizu = new MzPushMessage();
        meizu.setSelfDefineContentString("{\"type\":\"0\",\"path\":\"/main/SettingPage\"}");
        new MeiZuPushMsgReceiver().onNotificationClicked(app, meizu);
        assertEquals(settings, opened());

        UPSNotificationMessage vivo = new UPSNotificationMessage();
        vivo.setParams(Map.of("type", "0", "path", "/main/SettingPage"));
        new VivoPushReceiver().onNotificationMessageClicked(app, vivo);
        assertEquals(settings, opened());

        GTTransmitMessage getui = new GTTransmitMessage();
        getui.setPayload("{\"passThrough\":0,\"responseType\":0,\"responseParams\":\"/main/SettingPage\"}".getBytes());
        Robolectric.buildService(GTPushReceiverIntentService.class).create().get().onReceiveMessageData(app, getui);
        assertEquals(settings, opened());
    }
}
