package com.quavafen.stepaward.module.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obraren.step_obraren.StringDecoder;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.module.RouteIntents;
import com.quavafen.stepaward.module.dialog.countdown.ShowCountdownDialogActivity;
import com.quavafen.stepaward.module.dialog.guide.tip.GuideRewardTipDialog;
import com.quavafen.stepaward.module.dialog.newUser.WheelTipDialogActivity;
import com.quavafen.stepaward.module.dialog.signAward.SignAwardDialogActivity;
import com.quavafen.stepaward.module.dialog.stepReward.ShowStepRewardDialogActivity;
import com.quavafen.stepaward.module.dialog.videoReward.RequestRewardAction;
import com.quavafen.stepaward.module.dialog.videoReward.VideoDialogRewardActivity;
import com.quavafen.stepaward.module.dialog.withdraw.MineWithdrawDialogActivity;
import com.quavafen.stepaward.module.dialog.withdraw.WithDrawGuideDialogAct;
import com.quavafen.stepaward.module.main.dialog.PermissionAwardDialogActivity;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.IAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import server.StubServer;

/**
 * The reward dialog pages opened from their routes, with the ad stand-in: every ad load ends in
 * no-fill, so each page takes its no-ad path.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardDialogPagesTest {

    private static <T extends Activity> T open(Class<T> type, String route) throws Exception {
        return open(type, RouteIntents.intentFor(route));
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void countdownConfirmLoadsItsAdAndClosesWhenNoneFills() throws Exception {
        Intent intent = RouteIntents.intentFor("/main/Dialog/ShowCountdownDialogActivity")
                .putExtra(StringDecoder.decode(""), 60_000L);
        Activity page = open(ShowCountdownDialogActivity.class, intent);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        idle();

        assertTrue(page.isFinishing());
    }

    @Test
    public void countdownRunningOutClosesThePage() throws Exception {
        Intent intent = RouteIntents.intentFor("/main/Dialog/ShowCountdownDialogActivity")
                .putExtra(StringDecoder.decode(""), 3_000L);
        Activity page = open(ShowCountdownDialogActivity.class, intent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(page.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertTrue(page.isFinishing());
    }

    @Test
    public void stepRewardVideoWithoutAnAdClosesTheDialogAndPage() throws Exception {
        Activity page = open(ShowStepRewardDialogActivity.class, "/main/Dialog/ShowStepRewardDialogActivity");

        ShadowDialog.getLatestDialog().findViewById(R.id.watch_video_btn).performClick();
        idle();

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(page.isFinishing());
    }

    @Test
    public void videoRewardAsksForAnAdFirstThenClaimsOnceTheAdIsWatched() throws Exception {
        StubServer server = StubServer.start();
        VideoDialogRewardActivity page = open(VideoDialogRewardActivity.class, "/main/Dialog/VideoDialogPage");

        page.findViewById(R.id.ll_get_reward_btn).performClick();
        assertNotNull(ShadowToast.getLatestToast());
        assertFalse(page.isFinishing());

        new RequestRewardAction(page).invoke();      // what the interstitial ad's load callback runs
        ShadowToast.reset();
        for (int i = 0; i < 20 && !page.isFinishing(); i++) {
            Thread.sleep(25);
            idle();
        }
        assertFalse(page.isFinishing());              // a loaded ad earns nothing yet
        page.findViewById(R.id.ll_get_reward_btn).performClick();
        assertNull(ShadowToast.getLatestToast());     // the ad is shown
        AdWorker interstitial = ReflectionHelpers.getField(page, "interstitialAdWorker");
        ReflectionHelpers.<IAdListener>getField(interstitial, "listener").onAdClosed();
        for (int i = 0; i < 200 && !page.isFinishing(); i++) {
            Thread.sleep(25);
            idle();
        }

        assertTrue(page.isFinishing());
        assertTrue(server.lastBody().contains("\"sceneId\""));
    }

    @Test
    public void guideTipClosesItselfAfterTwoSeconds() throws Exception {
        Activity page = open(GuideRewardTipDialog.class, "/main/Dialog/GuideTipRewardDialog");
        assertFalse(page.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));

        assertTrue(page.isFinishing());
    }

    @Test
    public void withdrawPromptClosesOnItsCloseButton() throws Exception {
        Activity page = open(MineWithdrawDialogActivity.class, "/main/Dialog/MineWithdrawDialogActivity");

        page.findViewById(R.id.iv_close).performClick();

        assertTrue(page.isFinishing());
    }

    @Test
    public void withdrawGuideClosesOnItsCloseButton() throws Exception {
        Activity page = open(WithDrawGuideDialogAct.class, "/main/Dialog/MineWithdrawDialogActivityB");

        page.findViewById(R.id.close_bt).performClick();

        assertTrue(page.isFinishing());
    }

    @Test
    public void wheelTipIgnoresBackAndClosesOnConfirm() throws Exception {
        Activity page = open(WheelTipDialogActivity.class, "/main/Dialog/WheelTipDialogActivity");
        page.onBackPressed();
        assertFalse(page.isFinishing());

        page.findViewById(R.id.iv_wheel_tip_btn).performClick();

        assertTrue(page.isFinishing());
    }

    @Test
    public void permissionAwardShowsItsCoinsAndClosesWithOk() throws Exception {
        Intent intent = RouteIntents.intentFor("/permission/Dialog/CoinAwardDialog").putExtra(StringDecoder.decode(""), 300);
        Activity page = open(PermissionAwardDialogActivity.class, intent);
        assertEquals("300", ((TextView) page.findViewById(R.id.tv_coin_award_dialog_title)).getText().toString());

        page.findViewById(R.id.tv_coin_award_dialog_get_coin_btn).performClick();

        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    @Test
    public void signAwardShowsItsRewardAndTheWeekAndClosesWithoutAnAd() throws Exception {
        StubServer.start();
        Intent intent = RouteIntents.intentFor("/main/Dialog/SignAwardDialog")
                .putExtra(StringDecoder.decode(""), "{\"signDay\":3,\"reward\":88}");
        Activity page = open(SignAwardDialogActivity.class, intent);
        assertEquals("88", ((TextView) page.findViewById(R.id.tv_sign_award_dialog_title)).getText().toString());
        assertEquals(7, ((ViewGroup) page.findViewById(R.id.ll_sign_7day_layout)).getChildCount());

        page.findViewById(R.id.iv_sign_award_dialog_close).performClick();

        assertTrue(page.isFinishing());
    }
}
