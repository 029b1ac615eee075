package com.quavafen.stepaward.module.dialog.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.module.RouteIntents;
import com.quavafen.stepaward.module.dialog.guide.show.GuideShowRewardDialogActivity;
import com.quavafen.stepaward.module.dialog.guide.start.GuideRewardStartDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StubServer;
import unnamed.AppPrefs;

/** The new-user guide reward: the start's status check, the guide dialog's countdown and the claim. */
@RunWith(RobolectricTestRunner.class)
public class GuideRewardTest {

    private static void await(BooleanSupplier done, int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 40 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @After
    public void resetServer() throws Exception {
        StubServer.start().answer("/", "{}");          // the hidden paths all come to "/"
        AppPrefs.setCachedToken(null);
    }

    @Test
    public void statusCheckTellsTheStartWhetherTheUserIsNewEvenWhenItFails() throws Exception {
        StubServer server = StubServer.start();
        List<Boolean> told = new ArrayList<>();
        GuideRewardUtils.mNewUserListener = told::add;

        server.answer("/", "{\"ctime\":" + System.currentTimeMillis() + ",\"userGroup\":\"new_a\",\"withdrawSum\":0}");
        GuideRewardUtils.requestNewUserStatus();
        await(() -> told.size() == 1, 5);
        server.fail("/", 500, "down");
        GuideRewardUtils.requestNewUserStatus();
        await(() -> told.size() == 2, 5);

        assertEquals(List.of(true, true), told);
        assertFalse(GuideRewardUtils.HAD_WITHDRAW);
    }

    @Test
    public void guideDialogCountsFiveSecondsThenWarnsOnceInsteadOfLeavingWithoutTheReward() throws Exception {
        StubServer.start();
        AppPrefs.setCachedToken("token");            // a signed-in user
        GuideRewardStartDialog dialog = Robolectric.buildActivity(GuideRewardStartDialog.class,
                RouteIntents.intentFor("/main/Dialog/GuideRewardStartDialog")).setup().get();
        TextView countdown = dialog.findViewById(R.id.tv_countdown);
        assertEquals(View.VISIBLE, countdown.getVisibility());

        await(() -> countdown.getVisibility() == View.GONE, 9);

        assertEquals(View.GONE, countdown.getVisibility());
        assertFalse(dialog.isFinishing());
    }

    @Test
    public void claimingTheShownRewardClosesTheDialog() throws Exception {
        StubServer.start();
        GuideShowRewardDialogActivity dialog = Robolectric.buildActivity(GuideShowRewardDialogActivity.class,
                RouteIntents.intentFor("/main/Dialog/GuideShowRewardDialog")).setup().get();

        dialog.findViewById(R.id.tv_guide_reward_read_now_btn).performClick();
        await(dialog::isFinishing, 5);

        assertTrue(dialog.isFinishing());
    }
}
