package com.quavafen.stepaward.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.event.LogoutEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;
import unnamed.ApiClient;
import unnamed.LoginStorage;

/** Signing out on the settings page: the server is told, then the account is gone everywhere. */
@RunWith(RobolectricTestRunner.class)
public class SettingLogoutTest {

    private final List<Integer> events = new ArrayList<>();
    private StubServer server;

    @Subscribe
    public void onLogout(LogoutEvent event) {
        events.add(event.getType());
    }

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        EventBus.getDefault().register(this);
        LoginStorage.saveLoginInfo("account-token", "wx-token", "union");
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private SettingActivity confirmLogout() throws InterruptedException {
        SettingActivity page = Robolectric.buildActivity(SettingActivity.class).setup().get();
        page.findViewById(R.id.activity_wechat_login).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 100 && events.isEmpty() && LoginStorage.isLoggedIn(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return page;
    }

    @Test
    public void logoutClearsTheAccountAndTellsThePages() throws Exception {
        server.answer("/" + ApiClient.PATH_LOGOUT, "{}");
        confirmLogout();

        assertFalse(LoginStorage.isLoggedIn());
        assertEquals(List.of(4), events);
    }

    @Test
    public void refusedLogoutKeepsTheAccount() throws Exception {
        server.fail("/" + ApiClient.PATH_LOGOUT, 500, "busy");
        confirmLogout();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(LoginStorage.isLoggedIn());
        assertTrue(events.isEmpty());
    }
}
