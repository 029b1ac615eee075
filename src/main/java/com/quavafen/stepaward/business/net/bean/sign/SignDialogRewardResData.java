/*
 * Carries the outcome of a sign-in reward as plain mutable fields, each read and written through a
 * getter and setter that return or store the value unchanged. Nested step sign-in details sit in a
 * separate StepSignInResData object held by reference, so every holder of that reference sees any
 * change made through it. No setter validates its input and no call order is needed. A field that
 * was never set reads as Java's default of 0, false or null.
 */
package com.quavafen.stepaward.business.net.bean.sign;

import android.os.Build;

public class SignDialogRewardResData {

    /**
     * Package-private, like every field in this class, so code in the same package can read or
     * write it without the accessors. It is null until setCoinName is called.
     */
    String coinName;
    /**
     * The three double* fields and doubleQualification are stored independently, and nothing here
     * checks that they agree with each other.
     */
    int doubleBusinessType;
    /**
     * A long, so an id beyond the int range, such as 3000000000, is kept intact.
     */
    long doubleCoinDetailId;
    int doubleCoinDetailType;
    boolean doubleQualification;
    /**
     * As an int it holds at most 2147483647; read as milliseconds that is about 24.8 days.
     */
    int receiveCoinTimeMillis;
    int signCount;
    //签到获得的金币数量
    int signInAwardCoin;
    /**
     * A direct reference to the nested object, which is null when it was never set.
     */
    StepSignInResData stepSignInInfo;
    /**
     * Kept as the raw long it was given, with no unit conversion or clock check in this class.
     */
    long systemTime;

    /**
     * Returns the stored reference itself, so callers must handle null.
     */
    public String getCoinName() {
        String coinName = this.coinName;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return coinName;
    }

    /**
     * Stores the argument as given, including null or an empty string.
     */
    public void setCoinName(String coinName) {
        this.coinName = coinName;
        for (int i = 0; i < 10; i++) {
        }
    }

    public int getDoubleBusinessType() {
        int doubleBusinessType = this.doubleBusinessType;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return doubleBusinessType;
    }

    public void setDoubleBusinessType(int doubleBusinessType) {
        this.doubleBusinessType = doubleBusinessType;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Returns 0 when the id was never set, so a real id of 0 cannot be told apart from a missing
     * one.
     */
    public long getDoubleCoinDetailId() {
        long doubleCoinDetailId = this.doubleCoinDetailId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return doubleCoinDetailId;
    }

    public void setDoubleCoinDetailId(long doubleCoinDetailId) {
        this.doubleCoinDetailId = doubleCoinDetailId;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public int getDoubleCoinDetailType() {
        int doubleCoinDetailType = this.doubleCoinDetailType;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return doubleCoinDetailType;
    }

    public void setDoubleCoinDetailType(int doubleCoinDetailType) {
        this.doubleCoinDetailType = doubleCoinDetailType;
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Reads false both when the flag was never set and when it was set to false.
     */
    public boolean isDoubleQualification() {
        boolean doubleQualification = this.doubleQualification;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return doubleQualification;
    }

    public void setDoubleQualification(boolean doubleQualification) {
        this.doubleQualification = doubleQualification;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public int getReceiveCoinTimeMillis() {
        int receiveCoinTimeMillis = this.receiveCoinTimeMillis;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return receiveCoinTimeMillis;
    }

    public void setReceiveCoinTimeMillis(int receiveCoinTimeMillis) {
        this.receiveCoinTimeMillis = receiveCoinTimeMillis;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public int getSignCount() {
        int signCount = this.signCount;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return signCount;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public int getSignInAwardCoin() {
        int signInAwardCoin = this.signInAwardCoin;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return signInAwardCoin;
    }

    public void setSignInAwardCoin(int signInAwardCoin) {
        this.signInAwardCoin = signInAwardCoin;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Returns the live nested object, not a copy, so setters called on the result change the data
     * this instance holds.
     */
    public StepSignInResData getStepSignInInfo() {
        StepSignInResData stepSignInInfo = this.stepSignInInfo;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return stepSignInInfo;
    }

    /**
     * Replaces the reference outright; passing null drops the nested details.
     */
    public void setStepSignInInfo(StepSignInResData stepSignInInfo) {
        this.stepSignInInfo = stepSignInInfo;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public long getSystemTime() {
        long systemTime = this.systemTime;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return systemTime;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
