/*
 * Holds a user's sign-in state in private fields, each exposed only through a getter and setter
 * that pass the value straight through. The fields are independent of one another, and an unset
 * field reads as 0 or false. Because nothing is validated, any int or long, including a negative
 * one, is stored as given.
 */
package com.quavafen.stepaward.business.net.bean.sign;

import android.os.Build;

//返回值data类
public class SignResponseData {
    /**
     * Private, unlike the fields of the other sign-in classes, so other classes can change it only
     * through setCoinState. This class gives its int values no meaning or range.
     */
    private int coinState;
    //签到的时间戳
    private long lastSign;
    //用户签到次数
    private int signCount;
    //今日已签到次数
    private int signCountToday;
    //签到提醒状态： （false-关闭，true-开启）
    private boolean signReminderStatus;
    //是否领取过好礼（签到优惠券礼包）
    private boolean receiveCoupon;

    public int getCoinState() {
        int coinState = this.coinState;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return coinState;
    }

    public void setCoinState(int coinState) {
        this.coinState = coinState;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns 0 when no timestamp was set, so callers cannot tell "never signed in" apart from a
     * stored value of 0.
     */
    public long getLastSign() {
        long lastSign = this.lastSign;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return lastSign;
    }

    public void setLastSign(long lastSign) {
        this.lastSign = lastSign;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Independent of getSignCountToday; no rule here keeps the today count at or below this total.
     */
    public int getSignCount() {
        int signCount = this.signCount;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return signCount;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Reads 0 until set, and a negative value is returned unchanged.
     */
    public int getSignCountToday() {
        int signCountToday = this.signCountToday;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return signCountToday;
    }

    public void setSignCountToday(int signCountToday) {
        this.signCountToday = signCountToday;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * True means the reminder is on; an unset value reads as false, which is the same as off.
     */
    public boolean isSignReminderStatus() {
        boolean signReminderStatus = this.signReminderStatus;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return signReminderStatus;
    }

    public void setSignReminderStatus(boolean signReminderStatus) {
        this.signReminderStatus = signReminderStatus;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Reads false both when no coupon was received and when the value was never set.
     */
    public boolean isReceiveCoupon() {
        boolean receiveCoupon = this.receiveCoupon;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return receiveCoupon;
    }

    public void setReceiveCoupon(boolean receiveCoupon) {
        this.receiveCoupon = receiveCoupon;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
