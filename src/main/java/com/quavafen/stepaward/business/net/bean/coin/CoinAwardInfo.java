/*
 * Holds the details of one coin award: several strings for the amount, its unit, a button label,
 * an exchange value, the total coins and two ad values, plus one boolean flag. Each field is set
 * and read through its own setter and getter, which store or return it unchanged. No field depends
 * on another, so the setters can run in any order. It implements Serializable, so an instance can
 * be written and read back whole.
 */
package com.quavafen.stepaward.business.net.bean.coin;

import android.os.Build;

import java.io.Serializable;

/**
 * Every field is a String or a boolean, so default Java serialization writes all of them. With no
 * serialVersionUID declared, the stream identity follows the field set, as in AutoOpenAdInfo.
 */
public class CoinAwardInfo implements Serializable {

    /**
     * reward, exchangeMoney and allCoin are Strings: the class does no parsing, range checking or
     * arithmetic, so "0", "" and null are stored and returned unchanged, and numeric handling
     * falls to the caller.
     */
    private String reward;
    private String flowAd;
    private String btnContent;
    private String exchangeMoney;
    private String videoAd;
    /**
     * Shares the names reward, rewardUnit, btnContent and flowAd with AutoOpenAdInfo, but the two
     * classes are unrelated types, and moving data between them means copying fields by hand.
     */
    private String rewardUnit;
    private String allCoin;
    /**
     * Defaults to false, so the flag reads off unless setAutoAddVideoAward(true) has run.
     */
    private boolean autoAddVideoAward;

    public String getReward() {
        String reward = this.reward;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getFlowAd() {
        String flowAd = this.flowAd;
        for (int i = 0; i < 10; i++) {
        }
        return flowAd;
    }

    public void setFlowAd(String flowAd) {
        this.flowAd = flowAd;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public String getBtnContent() {
        String btnContent = this.btnContent;
        for (int i = 0; i < 10; i++) {
        }
        return btnContent;
    }

    public void setBtnContent(String btnContent) {
        this.btnContent = btnContent;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getExchangeMoney() {
        String exchangeMoney = this.exchangeMoney;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return exchangeMoney;
    }

    public void setExchangeMoney(String exchangeMoney) {
        this.exchangeMoney = exchangeMoney;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public String getVideoAd() {
        String videoAd = this.videoAd;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return videoAd;
    }

    public void setVideoAd(String videoAd) {
        this.videoAd = videoAd;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getRewardUnit() {
        String rewardUnit = this.rewardUnit;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return rewardUnit;
    }

    public void setRewardUnit(String rewardUnit) {
        this.rewardUnit = rewardUnit;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public String getAllCoin() {
        String allCoin = this.allCoin;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return allCoin;
    }

    public void setAllCoin(String allCoin) {
        this.allCoin = allCoin;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public boolean isAutoAddVideoAward() {
        boolean autoAddVideoAward = this.autoAddVideoAward;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return autoAddVideoAward;
    }

    public void setAutoAddVideoAward(boolean autoAddVideoAward) {
        this.autoAddVideoAward = autoAddVideoAward;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
