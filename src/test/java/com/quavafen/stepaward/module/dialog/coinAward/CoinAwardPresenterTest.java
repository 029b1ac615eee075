package com.quavafen.stepaward.module.dialog.coinAward;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.quavafen.stepaward.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** The permission coin award: coins when the server grants some, the error tip when it grants none or fails. */
@RunWith(RobolectricTestRunner.class)
public class CoinAwardPresenterTest {

    private static String claim(String answer) throws InterruptedException {
        StubServer server = StubServer.start();
        if (answer == null) {
            server.fail("/api/coin/permissionAward", 500, "down");
        } else {
            server.answer("/api/coin/permissionAward", answer);
        }
        String[] got = new String[1];
        new CoinAwardPresenter(RuntimeEnvironment.getApplication(), new CoinAwardView() {
            public void onRewardReceived(int coinCount) { got[0] = "coins " + coinCount; }
            public void showToastMessage(String message) { got[0] = message; }
        }).requestCoinAward();
        for (int i = 0; i < 200 && got[0] == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return got[0];
    }

    @Test
    public void grantedCoinsReachThePageAndNoneOrFailureShowTheTip() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("coins 300", claim("{\"coinCount\":300}"));
        assertEquals(app.getString(R.string.coin_award_dialog_error_tip), claim("{\"coinCount\":0}"));
        assertEquals(app.getString(R.string.coin_award_dialog_error_tip), claim(null));
    }
}
