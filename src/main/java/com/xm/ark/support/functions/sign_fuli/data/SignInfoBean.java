/*
 * Serializable holder for a user's sign-in state: a coin-claim time difference, the number of
 * sign-in days and whether sign-in is already done, exposed through plain getters and setters.
 */
package com.xm.ark.support.functions.sign_fuli.data;

import java.io.Serializable;

public class SignInfoBean implements Serializable {

    /**
     * 领取金币时间差
     */
    private int receiveCoinTimeMillis;

    /**
     * 签到天数
     */
    private int signCount;

    /**
     * 是否已签到
     */
    private boolean alreadySignIn;

    /**
     * The value is an int, so a millisecond span longer than about 24.8 days (Integer.MAX_VALUE
     * ms) cannot be stored.
     */
    public int getReceiveCoinTimeMillis() {
        return receiveCoinTimeMillis;
    }

    public int getSignCount() {
        return signCount;
    }

    public boolean isAlreadySignIn() {
        return alreadySignIn;
    }

    public void setReceiveCoinTimeMillis(int receiveCoinTimeMillis) {
        this.receiveCoinTimeMillis = receiveCoinTimeMillis;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }

    public void setAlreadySignIn(boolean alreadySignIn) {
        this.alreadySignIn = alreadySignIn;
    }
}
