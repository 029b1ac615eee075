package com.obraren.tool.core.bus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    @Test
    public void codeObserverGetsTheIntegersPostedOnItsKeyOnly() {
        List<Integer> codes = new ArrayList<>();
        EventBus.subscribe("app", codes::add);

        EventBus.post("app", 11);
        EventBus.post("app", "not a code");
        MessageBus.post("other", 12);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(11), codes);
    }
}
