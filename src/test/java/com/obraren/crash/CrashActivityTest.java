package com.obraren.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.obraren.toolapm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CrashActivityTest {

    @Test
    public void blockReportShowsItsInfoAndConfirmReportsAndCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CrashActivity.class)
                .putExtra("crashInfo", "main thread blocked 5s")
                .putExtra("isBlock", true);
        CrashActivity activity = Robolectric.buildActivity(CrashActivity.class, intent).setup().get();

        assertEquals("Block Report", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("main thread blocked 5s", ((TextView) activity.findViewById(R.id.tv_crash)).getText().toString());
        activity.findViewById(R.id.tv_confirm).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("MessageSender").get(0).msg.contains("main thread blocked 5s"));
    }
}
