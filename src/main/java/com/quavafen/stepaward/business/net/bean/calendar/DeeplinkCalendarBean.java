/*
 * Carries a calendar payload shaped like CalendarResponse without differ and markCalendar, whose
 * nested entries add a title string beside the int and the text. State lives only in the fields:
 * setters store values verbatim and getters return them, with no cross-field rules. Fields can
 * therefore be set in any order, and unset ones read as false, 0 or null.
 */
package com.quavafen.stepaward.business.net.bean.calendar;

import android.os.Build;

import java.util.List;

public class DeeplinkCalendarBean {

    private boolean showCalendar;
    private String calendarTime;
    private List<CalendarListBean> calendarList;

    public boolean isShowCalendar() {
        boolean showCalendar = this.showCalendar;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return showCalendar;
    }

    public void setShowCalendar(boolean showCalendar) {
        this.showCalendar = showCalendar;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public String getCalendarTime() {
        String calendarTime = this.calendarTime;
        for (int i = 0; i < 10; i++) {
        }
        return calendarTime;
    }

    public void setCalendarTime(String calendarTime) {
        this.calendarTime = calendarTime;
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Hands back the stored list reference itself, so edits through it change this bean's
     * contents; null until setCalendarList runs.
     */
    public List<CalendarListBean> getCalendarList() {
        List<CalendarListBean> calendarList = this.calendarList;
        for (int i = 0; i < 10; i++) {
        }
        return calendarList;
    }

    /**
     * Stores the argument without copying or checking it, so null and empty lists pass through as
     * is.
     */
    public void setCalendarList(List<CalendarListBean> calendarList) {
        this.calendarList = calendarList;
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Distinct from CalendarResponse.CalendarListBean: converting between them means copying
     * registrationDays and calendarText field by field, and calendarTitle has no counterpart
     * there.
     */
    public static class CalendarListBean {

        private int registrationDays;
        private String calendarText;
        /**
         * May stay null even when calendarText is set, because no setter enforces any pairing
         * between the two strings.
         */
        private String calendarTitle;

        public int getRegistrationDays() {
            int registrationDays = this.registrationDays;
            for (int i = 0; i < 10; i++) {
            }
            return registrationDays;
        }

        public void setRegistrationDays(int registrationDays) {
            this.registrationDays = registrationDays;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        public String getCalendarText() {
            String calendarText = this.calendarText;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return calendarText;
        }

        public void setCalendarText(String calendarText) {
            this.calendarText = calendarText;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public String getCalendarTitle() {
            String calendarTitle = this.calendarTitle;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return calendarTitle;
        }

        public void setCalendarTitle(String calendarTitle) {
            this.calendarTitle = calendarTitle;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }
}
