package com.quavafen.stepaward.module.dialog.sign;

/** The daily sign-in state that the server returns for the sign-in dialogs. */
public class SignInBean {

    /** Days signed in a row (1 to 7). */
    private int signCount;
    /** Sign-ins still open today. */
    private int signRemainCount;
    /** State of the day-3 red packet (2: opened). */
    private int receiveTwoCoupon;
    /** State of the day-7 red packet or gift (below 2: red packet; 3-4: gift; 5: gift opened). */
    private int receiveThreeCoupon;
    private boolean showCommonSign;
    private int commonSignInCoin;
    /** Milliseconds until the next sign-in opens; 0 when one is open now. */
    private long nextSignTimeMillis;

    public int getSignCount() {
        return signCount;
    }

    public int getSignRemainCount() {
        return signRemainCount;
    }

    public int getReceiveTwoCoupon() {
        return receiveTwoCoupon;
    }

    public int getReceiveThreeCoupon() {
        return receiveThreeCoupon;
    }

    public boolean isShowCommonSign() {
        return showCommonSign;
    }

    public int getCommonSignInCoin() {
        return commonSignInCoin;
    }

    public long getNextSignTimeMillis() {
        return nextSignTimeMillis;
    }
}
