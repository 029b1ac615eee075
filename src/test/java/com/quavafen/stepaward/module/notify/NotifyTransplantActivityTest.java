package com.quavafen.stepaward.module.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.quavafen.stepaward.module.lauch.AliasMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppPrefs;

/**
 * A tap on the resident notification opens the transplant page, which opens the app at its start
 * and closes. The page's action texts are hidden strings (all empty), so every action reads as
 * "open" and the "close" branch is not reached.
 */
@RunWith(RobolectricTestRunner.class)
public class NotifyTransplantActivityTest {

    @Before
    public void notLoadedInBackground() {
        AppPrefs.setLoadedFlag(false);
    }

    @After
    public void backToReviewMode() {
        AppPrefs.setSceneEnabled(true);
    }

    @Test
    public void tappingTheNotificationOpensTheAppAndCloses() {
        Context app = RuntimeEnvironment.getApplication();
        AppPrefs.setSceneEnabled(false);
        NotifyHelper2.showNotification(app);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Intent tap = shadowOf(shadowOf(manager).getNotification(NotifyHelper2.NOTIFICATION_ID).contentIntent)
                .getSavedIntent();
        assertEquals(NotifyTransplantActivity.class.getName(),
                app.getPackageManager().resolveActivity(tap, 0).activityInfo.name);

        Activity page = Robolectric.buildActivity(NotifyTransplantActivity.class, tap).setup().get();

        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(AliasMainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(page.isFinishing());
    }
}
