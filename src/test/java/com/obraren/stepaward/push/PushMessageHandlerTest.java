package com.obraren.stepaward.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.obraren.stepaward.push.data.MessageInfo;
import com.obraren.stepaward.push.data.PushDataModel;
import com.obraren.stepaward.push.data.PushMessageInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import testsupport.ArouterRoutes;

/** A push message is kept, and a tapped one opens its route through the route receiver. */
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
}
