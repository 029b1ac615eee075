package com.test.rommatch.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.test.rommatch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.test.rommatch.util")
public class EventTrackerTest {

    @Test
    public void guideTipRepeatsUntilCancelled() {
        EventTracker.cancelScheduled();   // a page may cancel before any page is in front
        RomMatchUtils.init(Robolectric.buildActivity(Activity.class).setup().get());

        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS); // a tip shows at most once in 5 s of clock time
        EventTracker.scheduleGuideTip("Floating window");
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        assertEquals(1, ShadowToast.shownToastCount());
        TextView content = ShadowToast.getLatestToast().getView().findViewById(R.id.content);
        assertEquals("Floating window", content.getText().toString());
        ShadowLooper.idleMainLooper(5050, TimeUnit.MILLISECONDS);
        assertEquals(2, ShadowToast.shownToastCount());

        EventTracker.cancelScheduled();
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
