package com.quavafen.stepaward.module.redpacket_rain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obraren.step_obraren.StringDecoder;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.module.RouteIntents;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import server.StubServer;

/** The red-packet rain: 10 s of tapping, then the award request with the taps, then the time-out dialog. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketRainTest {

    private StubServer server;
    private Activity rain;

    @Before
    public void openRainFromItsRoute() throws Exception {
        server = StubServer.start();
        server.answer("/api/redPacketRain/award", "{\"coin\":30,\"multiple\":3}");
        Intent intent = RouteIntents.intentFor("/rain/packet");
        rain = Robolectric.buildActivity(RedPacketRainActivity.class, intent).setup().get();
    }

    private ViewGroup packets() {
        return rain.findViewById(R.id.rl_container);
    }

    private Dialog awaitDialog(long seconds) throws InterruptedException {
        for (long end = System.currentTimeMillis() + seconds * 1000; System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (ShadowDialog.getLatestDialog() instanceof TimeOutDialog) return ShadowDialog.getLatestDialog();
        }
        return null;
    }

    @Test
    public void tapsCountOnlyAfterTheFirstPacketAndTheGameEndsAfterTenSeconds() throws Exception {
        packets().getChildAt(2).performClick();          // before the start packet: ignored
        packets().findViewById(R.id.iv_red_packet_rain).performClick();
        packets().getChildAt(3).performClick();

        assertEquals(null, awaitDialog(5));               // still raining
        Dialog timeOut = awaitDialog(8);

        assertTrue(timeOut.isShowing());
        assertEquals(2, new JSONObject(server.lastBody()).getInt("clickCount"));
        assertEquals(0, packets().getChildCount());
    }

    @Test
    public void twentyTapsEndTheGameAtOnce() throws Exception {
        packets().findViewById(R.id.iv_red_packet_rain).performClick();
        for (int i = 2; i < packets().getChildCount(); i++) {  // 0: start packet, 1: its guide finger
            packets().getChildAt(i).performClick();
        }
        Dialog timeOut = awaitDialog(3);

        assertTrue(timeOut.isShowing());
        assertEquals(20, new JSONObject(server.lastBody()).getInt("clickCount"));
        assertFalse(rain.isFinishing());
    }

    @Test
    public void awardPageShowsTheRewardAndClosesWithOk() throws Exception {
        Intent intent = RouteIntents.intentFor("/rain/Dialog/CoinAwardDialog")
                .putExtra(StringDecoder.decode(""), "{\"reward\":\"30\",\"btnContent\":\"Collect\"}");
        Activity award = Robolectric.buildActivity(ShowAwardDialogActivity.class, intent).setup().get();
        assertEquals("30", ((TextView) award.findViewById(R.id.tv_coin_award_dialog_title)).getText().toString());
        assertEquals("Collect", ((TextView) award.findViewById(R.id.tv_coin_award_dialog_get_coin_btn)).getText().toString());

        award.findViewById(R.id.ll_coin_award_dialog_get_coin_btn).performClick();

        assertTrue(award.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(award).getResultCode());
    }
}
