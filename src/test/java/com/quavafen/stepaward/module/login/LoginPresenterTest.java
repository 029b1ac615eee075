package com.quavafen.stepaward.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Await.await;

import android.os.Looper;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.event.LogoutEvent;
import com.quavafen.stepaward.business.net.bean.account.CheckManyUserDto;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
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

    @Test
    public void theSelectDevicePagesConfirmButtonSendsThePickedAccount() throws Exception {
        server.answer("/" + LoginPresenter.PATH_SELECT, "{\"token\":\"b\"}");
        // Opened without accounts, the page stops before its texts, whose spans the hidden texts
        // leave too short; it is handed what it would have kept, with the second account picked.
        SelectDeviceActivity page = Robolectric.buildActivity(SelectDeviceActivity.class).setup().get();
        set(page, "userList", new Gson().fromJson("{\"userMessageDtos\":[{\"token\":\"a\"},{\"token\":\"b\"}]}",
                CheckManyUserDto.class).getUserMessageDtos());
        set(page, "wxOpenId", "open-1");
        set(page, "presenter", new LoginPresenter(page, page));
        set(page, "currentPosition", 1);

        ViewGroup rows = (ViewGroup) page.findViewById(R.id.rl_two).getParent();
        rows.getChildAt(rows.getChildCount() - 1).performClick();
        await(page::isFinishing);
        assertEquals("b", LoginStorage.getToken());
        assertTrue(server.lastBody().contains("open-1"));
    }

    private static void set(Object owner, String name, Object value) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }
}
