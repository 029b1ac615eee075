package com.quavafen.stepaward.module.notify;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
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
}
