package com.quavafen.stepaward.module.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppPrefs;

/**
 * The notification rules: review (scene) mode restricts them, and a notification the user closed
 * stays away for the cooldown. The rules' preference keys are hidden strings, all the same empty
 * key, so the daily count and the cooldown cannot be kept apart here.
 */
@RunWith(RobolectricTestRunner.class)
public class NotifyHelperTest {

    @Before
    public void notLoadedInBackground() {
        AppPrefs.setLoadedFlag(false);
    }

    @After
    public void backToReviewMode() {
        AppPrefs.setSceneEnabled(true);
    }

    @Test
    public void reviewModeRestrictsAndAClosedNotificationCoolsDown() {
        Context app = RuntimeEnvironment.getApplication();
        NotifyHelper rules = NotifyHelper.INSTANCE;
        assertTrue(rules.isRestrictedStrict(app));
        AppPrefs.setSceneEnabled(false);
        assertFalse(rules.isRestrictedStrict(app));
        assertFalse(rules.shouldShowToday());
        assertFalse(rules.isCooldownActive());

        rules.recordLastShown();

        assertTrue(rules.isCooldownActive());
    }

    @Test
    public void residentNotificationShowsOnlyOutsideReviewMode() {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        NotifyHelper2.showNotification(app);
        assertEquals(0, shadowOf(manager).size());

        AppPrefs.setSceneEnabled(false);
        NotifyHelper2.showNotification(app);

        assertEquals(app.getString(com.quavafen.stepaward.R.string.notify_resident_content),
                shadowOf(manager).getNotification(NotifyHelper2.NOTIFICATION_ID).extras.getString("android.text"));
    }
}
