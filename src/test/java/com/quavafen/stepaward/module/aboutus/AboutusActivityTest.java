package com.quavafen.stepaward.module.aboutus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.quavafen.stepaward.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutusActivityTest {

    /** The page names the app with its version; the last three of eight taps on the name count down. */
    @Test
    public void showsTheAppAndItsVersionAndCountsDownTheLastTapsOnTheName() {
        AboutusActivity page = Robolectric.buildActivity(AboutusActivity.class).setup().get();
        TextView title = page.findViewById(R.id.activity_aboutus_title);
        String name = page.getString(R.string.app_name);
        assertTrue(((TextView) page.findViewById(R.id.activity_aboutus_version)).getText().toString().startsWith(name));

        for (int tap = 0; tap < 4; tap++) {
            title.performClick();
        }
        assertNull(ShadowToast.getTextOfLatestToast());
        title.performClick();
        assertEquals(page.getString(R.string.show_channel_count, 3), ShadowToast.getTextOfLatestToast());
    }
}
