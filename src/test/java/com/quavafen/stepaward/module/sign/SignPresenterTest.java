package com.quavafen.stepaward.module.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quavafen.stepaward.business.net.bean.sign.SignDialogRewardResData;
import com.quavafen.stepaward.business.net.bean.sign.SignResponseData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/** The 7-day sign page's presenter against the server stand-in, and the text of its reward message. */
@RunWith(RobolectricTestRunner.class)
public class SignPresenterTest {

    /** What the presenter told the page, in order. */
    static class Page implements SignView {
        final List<String> calls = new ArrayList<>();
        SignDialogRewardResData reward;

        public void onSignData(SignResponseData data) { calls.add("data " + data.getSignCount()); }
        public void onSignTaskDone() { calls.add("done"); }
        public void onRewardReceived(SignDialogRewardResData data) { calls.add("reward"); reward = data; }
        public void onNoticeStateChanged(boolean open) { calls.add("notice " + open); }
    }

    private static List<String> await(Page page, int count) throws InterruptedException {
        for (int i = 0; i < 200 && page.calls.size() < count; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return page.calls;
    }

    @Test
    public void noSignInYetTodaySignsInAndHandsTheRewardToThePage() throws Exception {
        StubServer server = StubServer.start();
        server.answer("/api/sign/info", "{\"signCount\":2,\"signCountToday\":0}");
        server.answer("/api/sign/signIn", "{\"signInAwardCoin\":80,\"coinName\":\"步数币\"}");
        Page page = new Page();

        new SignPresenter(RuntimeEnvironment.getApplication(), page).loadSignData("tab");

        assertEquals(List.of("data 2", "done", "reward"), await(page, 3));
        assertTrue(server.lastBody().contains("\"source\":\"tab\""));
        assertEquals("计步签到成功，获得80步数币", RewardTextFormatter.format(page.reward, "计步"));
    }

    @Test
    public void signedInTodayOnlyShowsTheDays() throws Exception {
        StubServer.start().answer("/api/sign/info", "{\"signCount\":3,\"signCountToday\":1}");
        Page page = new Page();

        new SignPresenter(RuntimeEnvironment.getApplication(), page).loadSignData("tab");
        await(page, 1);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("data 3"), page.calls);
    }

    @Test
    public void noticeTogglesToTheOtherStateAndRewardTextFallsBackToTheDefaultUnit() throws Exception {
        StubServer.start();
        Page page = new Page();

        new SignPresenter(RuntimeEnvironment.getApplication(), page).toggleNotice(true);

        assertEquals(List.of("notice false"), await(page, 1));
        SignDialogRewardResData noName = new SignDialogRewardResData();
        noName.setSignInAwardCoin(5);
        assertEquals("A签到成功，获得5金币", RewardTextFormatter.format(noName, "A"));
    }
}
