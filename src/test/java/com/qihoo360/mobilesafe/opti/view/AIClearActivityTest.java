package com.qihoo360.mobilesafe.opti.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qihoo.cleandroid.sdk.i.aiclear.AiClearCategory;
import com.qihoo.cleandroid.sdk.i.aiclear.AiClearInfo;
import com.quavafen.stepaward.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import zenletra.WxCleanManager2;

@RunWith(RobolectricTestRunner.class)
public class AIClearActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private Intent videoScreen() {
        return new Intent(context, AIClearActivity.class)
                .putExtra("extra_module_type", 0)
                .putExtra("extra_ai_category_type", 0);
    }

    @Test
    public void withoutResultsTheScreenSaysThereIsNothingToClean() {
        AIClearActivity activity = Robolectric.buildActivity(AIClearActivity.class, videoScreen()).setup().get();

        assertEquals(2131427556, R.id.ai_clear_empty);
        assertEquals(View.VISIBLE, activity.findViewById(2131427556).getVisibility());
        assertEquals("Nothing to clean", ((TextView) activity.findViewById(2131427558)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(2131427367).getVisibility());
    }

    @Test
    public void cleanDeletesTheListedVideos() throws Exception {
        AiClearCategory category = new AiClearCategory();
        File[] videos = {new File(context.getFilesDir(), "a.mp4"), new File(context.getFilesDir(), "b.mp4")};
        for (File video : videos) {
            try (FileOutputStream out = new FileOutputStream(video)) {
                out.write(new byte[100]);
            }
            AiClearInfo info = new AiClearInfo();
            info.o0oooOoO = video.getAbsolutePath();
            info.oo0oO0 = 100;
            category.o0OOOOoO.add(info);
            category.oo0oO0 += 100;
        }
        WxCleanManager2 manager = WxCleanManager2.getInstance(0);
        manager.stats.category = category;
        AIClearActivity activity = Robolectric.buildActivity(AIClearActivity.class, videoScreen()).setup().get();
        RecyclerView list = activity.findViewById(2131427367);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(3, list.getAdapter().getItemCount());

        ((android.view.ViewGroup) activity.findViewById(2131427368)).getChildAt(1).performClick();

        assertFalse(videos[0].exists());
        assertFalse(videos[1].exists());
        assertTrue(category.o0OOOOoO.isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(2131427556).getVisibility());
        manager.release();
    }
}
