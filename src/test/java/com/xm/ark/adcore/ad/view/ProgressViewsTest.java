package com.xm.ark.adcore.ad.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

/** The ad SDK's animated progress views, run to 100 in the 20-point steps they animate in. */
@RunWith(RobolectricTestRunner.class)
public class ProgressViewsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void bothProgressViewsReachTheTargetAndReportCompletionOnce() {
        AtomicInteger circleDone = new AtomicInteger();
        CircleProgressView circle = new CircleProgressView(activity);
        circle.setCompleRunnable(circleDone::incrementAndGet);
        circle.setProgressWithAnim(100);
        AtomicInteger taskDone = new AtomicInteger();
        WebTaskProgressView task = new WebTaskProgressView(activity);
        task.setCompleRunnable(taskDone::incrementAndGet);
        task.setProgressWithAnim(100);
        LinearLayout screen = new LinearLayout(activity);
        screen.addView(circle, 40, 40);
        screen.addView(task);
        activity.setContentView(screen);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));

        assertEquals(1, circleDone.get());
        assertEquals(1, taskDone.get());
    }

    @Test
    public void aCancelledTaskProgressStopsShortOfItsTarget() {
        AtomicInteger taskDone = new AtomicInteger();
        WebTaskProgressView task = new WebTaskProgressView(activity);
        task.setCompleRunnable(taskDone::incrementAndGet);
        task.setProgressWithAnim(100);
        task.post(task::cancelAnimation);   // cancelled as soon as its first step has started
        activity.setContentView(task);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));

        assertEquals(0, taskDone.get());
    }
}
