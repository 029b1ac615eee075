package com.quavafen.stepaward.module.dialog.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.obraren.step_obraren.StringDecoder;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.module.RouteIntents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/**
 * The daily sign-in dialog and its presenter. The sign-in paths are hidden strings (empty), so
 * their requests fail before reaching a server: the dialog takes its failure paths.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInDialogTest {

    static class View2 implements ISignInView {
        final List<String> calls = new ArrayList<>();

        public void signInData(SignInBean signInBean) { calls.add("data"); }
        public void signInDataFail() { calls.add("dataFail"); }
        public void doubleSuccess() { calls.add("double"); }
        public void doubleFail() { calls.add("doubleFail"); }
        public void setCloseIcon(boolean isShow) { calls.add("close " + isShow); }
        public void finishLoadMore() { }
        public void finishRefresh() { }
        public void showError() { }
        public void showEmpty() { }
    }

    private static void await(Runnable until, java.util.function.BooleanSupplier done) throws InterruptedException {
        until.run();
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void dialogFromItsRouteShowsTheCloseButtonWhenSignInCannotBeLoadedOrMade() throws Exception {
        StubServer.start();
        SignInDialogActivity dialog = Robolectric.buildActivity(SignInDialogActivity.class,
                RouteIntents.intentFor("/main/Dialog/SignInDialog")).setup().get();
        View close = dialog.findViewById(R.id.iv_dialog_close_btn);

        await(() -> { }, () -> close.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, close.getVisibility());

        dialog.findViewById(R.id.tv_normal_sign).performClick();   // no sign-in ad filled: signs in at once
        await(() -> { }, () -> false);
        assertFalse(dialog.isFinishing());
        close.performClick();
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void signInAnswerWithoutDataLeavesTheDialogAsItWas() throws Exception {
        SignInDialogActivity dialog = Robolectric.buildActivity(SignInDialogActivity.class,
                RouteIntents.intentFor("/main/Dialog/SignInDialog")).setup().get();

        dialog.signInData(null);

        assertFalse(dialog.isFinishing());
    }

    @Test
    public void doubleRewardFailureReachesTheViewUnlessThePageIsGone() throws Exception {
        View2 view = new View2();
        SignInDialogPresenter presenter = new SignInDialogPresenter(RuntimeEnvironment.getApplication(), view);
        await(presenter::loadDoubleAwardInfo, () -> !view.calls.isEmpty());
        assertEquals(List.of("doubleFail"), view.calls);

        View2 gone = new View2();
        SignInDialogPresenter closed = new SignInDialogPresenter(RuntimeEnvironment.getApplication(), gone);
        closed.onDestory();
        await(closed::loadDoubleAwardInfo, () -> false);
        assertTrue(gone.calls.isEmpty());
    }

    @Test
    public void onlyTheFirstSignInLeadsOnToAnotherPage() {
        SignInDialogPresenter presenter = new SignInDialogPresenter(RuntimeEnvironment.getApplication());
        assertTrue(presenter.isFirstSignIn());

        presenter.setFirstSignIn();

        assertFalse(presenter.isFirstSignIn());
    }

    @Test
    public void resultPageShowsTheCoinsOffersTheDoubleAndClosesOnGiveUp() throws Exception {
        StubServer.start();
        Intent intent = RouteIntents.intentFor("/main/Dialog/SignInResultDialog").putExtra(StringDecoder.decode(""), 120);
        SignInResultDialogActivity page = Robolectric.buildActivity(SignInResultDialogActivity.class, intent).setup().get();
        assertEquals("120", ((TextView) page.findViewById(R.id.tv_reward_coin)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_sign_award_double_btn).getVisibility());

        page.findViewById(R.id.tv_give_up).performClick();

        assertTrue(page.isFinishing());
    }
}
