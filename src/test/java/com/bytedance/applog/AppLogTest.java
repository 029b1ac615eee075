package com.bytedance.applog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.applog.collector.Collector;
import com.bytedance.applog.picker.DomSender;
import com.bytedance.applog.picker.Picker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppLogTest {

    @After
    public void stopEngine() {
        oO0oO0Oo.o0OOOOoO = null;
        oOOO0OO.oOoOoo0O = null;
        o0000OOo.pending.clear();
        LogHelper.logHandler = null;
    }

    @Test
    public void collectorKeepsEventsUntilAnEngineRunsThenQueuesOnlyTheLatest() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> logged = new ArrayList<>();
        LogHelper.logHandler = (message, throwable) -> logged.add(message);
        app.sendBroadcast(new Intent(app, Collector.class).putExtra("K_DATA", new String[]{"e1"}));
        app.sendBroadcast(new Intent(app, Collector.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, o0000OOo.pending.size());
        assertArrayEquals(new String[]{"e1"}, o0000OOo.pending.get(0));
        assertEquals(List.of("U SHALL NOT PASS!"), logged);

        oO0oO0Oo engine = oO0oO0Oo.start(app);
        String[] first = {"e2"};
        String[] second = {"e3"};
        new Collector().onReceive(app, new Intent().putExtra("K_DATA", first));
        new Collector().onReceive(app, new Intent().putExtra("K_DATA", second));
        assertFalse(engine.oooOO0Oo.hasMessages(4, first));
        assertTrue(engine.oooOO0Oo.hasMessages(4, second));
        assertEquals(1, o0000OOo.pending.size());
    }

    @Test
    public void pickerBordersClickableViewsAndDomSenderListsThePage() {
        Application app = RuntimeEnvironment.getApplication();
        oO0oO0Oo engine = oO0oO0Oo.start(app);
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        Activity activity = controller.get();
        LinearLayout root = new LinearLayout(activity);
        root.addView(new TextView(activity));
        Button button = new Button(activity);
        button.setOnClickListener(v -> { });
        root.addView(button, 100, 40);
        activity.setContentView(root);
        controller.start().resume().visible();

        PickerBorderView picker = new PickerBorderView(app, new Picker());
        picker.updateBorders();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, picker.getChildCount());
        FrameLayout.LayoutParams border = (FrameLayout.LayoutParams) picker.getChildAt(0).getLayoutParams();
        int[] location = new int[2];
        button.getLocationOnScreen(location);
        assertEquals(button.getWidth(), border.width);
        assertEquals(location[1], border.topMargin);

        DomSender sender = new DomSender(engine, "session");
        assertTrue(sender.c());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sender.nodes.toString().contains(Button.class.getName()));
    }
}
