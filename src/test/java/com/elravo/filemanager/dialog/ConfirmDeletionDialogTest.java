package com.elravo.filemanager.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.elravo.filemanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import kotlin.Unit;

/** Deleting files: the confirm button runs the deletion once and closes the dialog. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmDeletionDialogTest {

    @Test
    public void confirmRunsTheDeletionOnceAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConfirmDeletionDialog dialog = new ConfirmDeletionDialog(activity);
        int[] deletions = {0};
        dialog.setConfirmCallback(() -> {
            deletions[0]++;
            return Unit.INSTANCE;
        });
        dialog.show();

        View confirm = dialog.findViewById(R.id.tv_confirm);
        confirm.performClick();

        assertEquals(1, deletions[0]);
        assertFalse(dialog.isShowing());
        // Taps are refused until the delay has passed on the shown dialog.
        assertFalse(confirm.isClickable());
        dialog.show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertTrue(confirm.isClickable());
    }
}
