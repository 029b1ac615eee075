/*
 * Holds a calendar payload as plain mutable fields: a top-level object with an int, a time string,
 * two boolean flags and a list of nested entries, each entry pairing an int with a text string.
 * Values go in only through the setters and come out only through the getters. Nothing validates,
 * converts or links fields, so the setters can run in any order and give the same state. Unset
 * fields read as 0, false or null.
 */
package com.quavafen.stepaward.business.net.bean.calendar;

import android.os.Build;

import java.util.List;

public class CalendarResponse {

    /**
     * A primitive int, so an instance whose setDiffer was never called reports 0, and a caller
     * cannot tell "unset" from an explicit zero.
     */
    private int differ;
    private String calendarTime;
    /**
     * markCalendar and showCalendar are independent: nothing here ties one flag to the other or to
     * what calendarList holds.
     */
    private boolean markCalendar;
    private boolean showCalendar;
    private List<CalendarListBean> calendarList;

    public int getDiffer() {
        int differ = this.differ;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return differ;
    }

    public void setDiffer(int differ) {
        this.differ = differ;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public String getCalendarTime() {
        String calendarTime = this.calendarTime;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return calendarTime;
    }

    public void setCalendarTime(String calendarTime) {
        this.calendarTime = calendarTime;
        for (int i = 0; i < 10; i++) {
        }
    }

    public boolean isMarkCalendar() {
        boolean markCalendar = this.markCalendar;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return markCalendar;
    }

    public void setMarkCalendar(boolean markCalendar) {
        this.markCalendar = markCalendar;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public boolean isShowCalendar() {
        boolean showCalendar = this.showCalendar;
        for (int i = 0; i < 10; i++) {
        }
        return showCalendar;
    }

    public void setShowCalendar(boolean showCalendar) {
        this.showCalendar = showCalendar;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Returns the very list passed to setCalendarList, not a copy, so changes made through it show
     * up in this object; null until set.
     */
    public List<CalendarListBean> getCalendarList() {
        List<CalendarListBean> calendarList = this.calendarList;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return calendarList;
    }

    /**
     * Keeps the caller's reference as given; a null or empty list is accepted and later returned
     * unchanged.
     */
    public void setCalendarList(List<CalendarListBean> calendarList) {
        this.calendarList = calendarList;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * A static nested type, so entries can be built without an outer instance. It is a separate
     * class from DeeplinkCalendarBean.CalendarListBean despite sharing the simple name, so a list
     * of one cannot be assigned to the other.
     */
    public static class CalendarListBean {

        private int registrationDays;
        private String calendarText;

        public int getRegistrationDays() {
            int registrationDays = this.registrationDays;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return registrationDays;
        }

        public void setRegistrationDays(int registrationDays) {
            this.registrationDays = registrationDays;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public String getCalendarText() {
            String calendarText = this.calendarText;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return calendarText;
        }

        public void setCalendarText(String calendarText) {
            this.calendarText = calendarText;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }
    }
}
