package com.quavafen.stepaward.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quavafen.stepaward.business.event.LogoutEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;
import unnamed.LoginStorage;
import unnamed.LoginView;

/** Signing in with what WeChat gave: one account is kept, several are offered to pick from. */
@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {

    private final List<String> seen = new ArrayList<>();
    private final List<Integer> events = new ArrayList<>();
    private StubServer server;

    private final LoginView view = new LoginView() {
        @Override
        public void onLoginSuccess() {
            seen.add("success");
        }

        @Override
        public void onDeviceSelected(SelectDeviceBean devices) {
            seen.add("pick " + devices.getList().size() + " " + devices.getWxOpenid());
        }

        @Override
        public void onLoginFail(String message) {
            seen.add("fail " + message);
        }
    };

    @Subscribe
    public void onEvent(LogoutEvent event) {
        events.add(event.getType());
    }

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        LoginStorage.clear();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private void login() throws InterruptedException {
        new LoginPresenter(RuntimeEnvironment.getApplication(), view)
                .loginByWeChat("Ann", "open-1", "http://a/b.png", "union-1", "wx-token");
        for (int i = 0; i < 100 && seen.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void oneAccountIsKeptAndAnnounced() throws Exception {
        server.answer("/" + LoginPresenter.PATH_LOGIN, "{\"token\":\"account-1\",\"isNewUser\":1}");
        login();

        assertEquals(List.of("success"), seen);
        assertEquals("account-1", LoginStorage.getToken());
        assertEquals("Ann", LoginStorage.getNickname());
        assertEquals(List.of(LoginPresenter.EVENT_LOGIN), events);
        assertTrue(server.lastBody().contains("open-1"));
    }

    @Test
    public void severalAccountsAreOfferedAndNothingIsKept() throws Exception {
        server.answer("/" + LoginPresenter.PATH_LOGIN,
                "{\"isManyUser\":1,\"userMessageDtos\":[{\"token\":\"a\"},{\"token\":\"b\"}]}");
        login();

        assertEquals(List.of("pick 2 open-1"), seen);
        assertEquals("", LoginStorage.getToken());
        assertTrue(events.isEmpty());
    }

    @Test
    public void failedLoginIsReported() throws Exception {
        server.fail("/" + LoginPresenter.PATH_LOGIN, 403, "banned");
        login();

        assertEquals(List.of("fail banned"), seen);
    }
}
