package com.quavafen.stepaward.module.lauch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.obraren.tool.utils.PrefsStore;
import com.quavafen.stepaward.module.main.MainActivity;
import com.quavafen.stepaward.module.main.view.StartupView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import unnamed.AppPrefs;

/**
 * The start screen: the agreement is answered, the splash (or its ad, which the stand-in never
 * fills) runs, then the main screen opens. (Each
 * launch also sets the hidden preference key that AppPrefs' "loaded" flag reads, so every launch
 * goes straight to the main screen after the splash.)
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {

    private static Intent launch(boolean agreedBefore) {
        PrefsStore.putBoolean(LaunchState.KEY_AGREED, agreedBefore);
        AppPrefs.setCachedToken("");
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(StartupView.SPLASH_MILLIS));
        return shadowOf(launch).getNextStartedActivity();
    }

    @Test
    public void firstLaunchAgreesAndGoesToTheMainScreenAfterTheSplash() {
        Intent next = launch(false);

        assertTrue(LaunchState.INSTANCE.isAgreed());
        assertTrue(LaunchState.INSTANCE.isFirstRun());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void laterLaunchIsNoFirstRun() {
        Intent next = launch(true);

        assertFalse(LaunchState.INSTANCE.isFirstRun());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void warmStartSplashGoesOnToTheMainScreenWhenNoAdIsHeld() {
        Activity splash = Robolectric.buildActivity(LaunchAdActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(StartupView.SPLASH_MILLIS));

        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launcherIconOpensTheLaunchPage() {
        Context app = RuntimeEnvironment.getApplication();
        Intent icon = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(AliasMainActivity.class.getName(), icon.getComponent().getClassName());

        Activity alias = Robolectric.buildActivity(AliasMainActivity.class, icon).setup().get();

        assertEquals(LaunchActivity.class.getName(), shadowOf(alias).getNextStartedActivity().getComponent().getClassName());
        assertTrue(alias.isFinishing());
    }
}
