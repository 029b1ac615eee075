package com.quavafen.web.handle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.quavafen.web.handle.ecpm.EcpmSplashAdActivity;
import com.quavafen.web.handle.lottery.LotteryAdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The web pages' eCPM ad pages: with no ad filled they report the failure and close after 1.5 s. */
@RunWith(RobolectricTestRunner.class)
public class EcpmPagesTest {

    private static void closesOnNoFill(Class<? extends Activity> type) {
        Application app = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(type, started).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(page.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        assertTrue(page.isFinishing());
    }

    @Test
    public void splashEcpmPageClosesAfterNoFill() {
        EcpmSplashAdActivity.start(RuntimeEnvironment.getApplication(), "tips", "ad-1");
        closesOnNoFill(EcpmSplashAdActivity.class);
    }

    @Test
    public void lotteryPageClosesAfterNoFill() {
        LotteryAdActivity.start2(RuntimeEnvironment.getApplication(), "ad-2", false);
        closesOnNoFill(LotteryAdActivity.class);
    }
}
