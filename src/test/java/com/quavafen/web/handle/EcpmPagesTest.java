package com.quavafen.web.handle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.quavafen.web.handle.ecpm.EcpmSplashAdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The web page's eCPM splash page: with no ad filled it reports the failure and closes after 1.5 s.
 * (The lottery page asks Lottie for its hidden, empty animation name first, which Lottie rejects.)
 */
@RunWith(RobolectricTestRunner.class)
public class EcpmPagesTest {

    /** The web page that starts the eCPM pages (EcpmHandle hands them an activity). */
    private final Activity web = Robolectric.buildActivity(Activity.class).setup().get();

    private void closesOnNoFill(Class<? extends Activity> type) {
        Intent started = shadowOf(web).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(type, started).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(page.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        assertTrue(page.isFinishing());
    }

    @Test
    public void splashEcpmPageClosesAfterNoFill() {
        EcpmSplashAdActivity.start(web, "tips", "ad-1");
        closesOnNoFill(EcpmSplashAdActivity.class);
    }
}
