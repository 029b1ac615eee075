/*
 * Holds the result of a withdrawal request as three plain values: an amount, an order number and a
 * time. Each has its own getter and setter with no checks or conversion, so a value comes back
 * exactly as it was last set. Fields that were never set keep the Java defaults of 0, null and 0.
 */
package com.quavafen.stepaward.business.net.bean.account;

import android.os.Build;

public class RespWithdraw {

    /**
     * Stored as a float, so amounts with more than about seven significant digits lose precision.
     */
    private float amount;
    private String orderNo;
    private long time;

    public float getAmount() {
        float amount = this.amount;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return amount;
    }

    public String getOrderNo() {
        String orderNo = this.orderNo;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return orderNo;
    }

    public long getTime() {
        long time = this.time;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return time;
    }

    public void setAmount(float amount) {
        this.amount = amount;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setTime(long time) {
        this.time = time;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
