package com.quavafen.stepaward.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quavafen.stepaward.base.ext.SdkConfig;

import org.junit.Test;

import java.math.RoundingMode;
import java.util.Calendar;

public class TimeAndMoneyRulesTest {

    private static long today(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        return calendar.getTimeInMillis();
    }

    @Test
    public void daysTurnAtMidnightAndANewUserIsOneCreatedToday() {
        assertTrue(DateUtils.isSameDay(today(0, 1), today(23, 59)));
        assertFalse(DateUtils.isSameDay(today(0, 1), today(0, 1) - 2 * 60_000L));

        assertTrue(TimeUtils2.isNewUser(System.currentTimeMillis()));
        assertTrue(TimeUtils2.isNewUser(System.currentTimeMillis() / 1000));
        assertFalse(TimeUtils2.isNewUser(DateTimeUtils.todayStartMillis() - 1));
        assertEquals(12 * 3_600_000L, TimeUtils2.getTimeValue(12) - DateTimeUtils.todayStartMillis());
    }

    @Test
    public void intervalsAndDurations() {
        long now = System.currentTimeMillis();
        assertTrue(Timer.isWithinInterval(now - 1_000, 60_000));
        assertTrue(Timer.isElapsed(now - 60_000, 60_000));
        assertEquals("01:02", Timer.formatDuration(62 * 60_000L + 59_000));
    }

    @Test
    public void moneyIsRoundedAsAskedAndFenBecomeYuan() {
        assertEquals("1.24", SdkConfig.formatDecimal(1.235, 2, RoundingMode.HALF_UP, false));
        assertEquals("1.23", SdkConfig.formatDecimal(1.239, 2, RoundingMode.DOWN, false));
        assertEquals("1.50", SdkConfig.formatDecimal(1.5, 2, RoundingMode.DOWN, false));
        assertEquals("1.5", SdkConfig.formatDecimal(1.5, 2, RoundingMode.DOWN, true));
        assertEquals(2.5, SdkConfig.toYuan("250"), 0);
        assertEquals(0, SdkConfig.toYuan("n/a"), 0);
    }
}
