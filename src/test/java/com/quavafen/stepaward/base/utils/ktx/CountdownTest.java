package com.quavafen.stepaward.base.utils.ktx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.GlobalScope;

@RunWith(RobolectricTestRunner.class)
public class CountdownTest {

    @Test
    public void countsDownToZeroOnTheMainThreadThenFinishesOnce() throws InterruptedException {
        List<Integer> ticks = new ArrayList<>();
        int[] finished = {0};
        VMKt.countDownCoroutines(2, tick -> {
            ticks.add(tick);
            return Unit.INSTANCE;
        }, () -> {
            finished[0]++;
            return Unit.INSTANCE;
        }, GlobalScope.INSTANCE, 1L);
        for (int i = 0; i < 300 && finished[0] == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of(2, 1, 0), ticks);
        assertEquals(1, finished[0]);
    }
}
