/*
 * Holds one string, distinctId, behind a plain getter and setter; it stays null until set, and the
 * setter stores whatever it gets, including null or empty text.
 */
package com.quavafen.stepaward.business.net.bean;

import android.os.Build;

public class SensorsDistinctId {
    private String distinctId;

    public String getDistinctId() {
        String distinctId = this.distinctId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return distinctId;
    }

    public void setDistinctId(String distinctId) {
        this.distinctId = distinctId;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
            System.out.println("code to eat roast chicken");
        }
    }
}
