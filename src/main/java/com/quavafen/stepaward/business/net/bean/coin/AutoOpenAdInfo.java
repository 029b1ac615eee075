/*
 * Holds the settings for one automatic-ad prompt: a boolean switch plus five strings for the
 * button labels, a reward amount, its unit and a flowAd value. Each field has one getter and one
 * setter that store or return it unchanged, with no checks or links between fields. It implements
 * Serializable, so an instance can be written and read back whole with Java serialization.
 */
package com.quavafen.stepaward.business.net.bean.coin;

import android.os.Build;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding, removing
 * or renaming a field changes it, and copies serialized earlier then fail to read back.
 */
public class AutoOpenAdInfo implements Serializable {

    /**
     * False by default, so an instance built without setAutoOpenAd(true) reports the switch off.
     */
    private boolean autoOpenAd;
    private String btnContent;
    private String subBtnContent;
    /**
     * Kept as text, not a number: nothing here parses it, so a caller doing arithmetic must parse
     * it and handle null or non-numeric input; rewardUnit is a separate string and is never joined
     * to it here.
     */
    private String reward;
    private String rewardUnit;
    private String flowAd;

    public boolean isAutoOpenAd() {
        boolean autoOpenAd = this.autoOpenAd;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return autoOpenAd;
    }

    public void setAutoOpenAd(boolean autoOpenAd) {
        this.autoOpenAd = autoOpenAd;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public String getBtnContent() {
        String btnContent = this.btnContent;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return btnContent;
    }

    public void setBtnContent(String btnContent) {
        this.btnContent = btnContent;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public String getSubBtnContent() {
        String subBtnContent = this.subBtnContent;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return subBtnContent;
    }

    public void setSubBtnContent(String subBtnContent) {
        this.subBtnContent = subBtnContent;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public String getReward() {
        String reward = this.reward;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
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
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return flowAd;
    }

    public void setFlowAd(String flowAd) {
        this.flowAd = flowAd;
        for (int i = 0; i < 10; i++) {
        }
    }

    public String getRewardUnit() {
        String rewardUnit = this.rewardUnit;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return rewardUnit;
    }

    public void setRewardUnit(String rewardUnit) {
        this.rewardUnit = rewardUnit;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
