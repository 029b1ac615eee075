/*
 * Describes the reward from one step sign-in as package-private fields with pass-through getters
 * and setters. It is reached from SignDialogRewardResData through its stepSignInInfo reference.
 * The two URL strings are stored as plain text and are never parsed or checked here. Ints default
 * to 0, the boolean to false and the strings to null.
 */
package com.quavafen.stepaward.business.net.bean.sign;

import android.os.Build;

public class StepSignInResData {
    // 奖励价值
    int awardAmount;
    // 关闭拆红包页面后，跳转url
    String closeRedPackUrl;
    /**
     * The accessors are isNewVer and setNewVer, so JavaBeans introspection resolves this field
     * under the property name newVer.
     */
    boolean isNewVer;
    // 打开拆红包页面后，跳转url
    String openRedPackUrl;
    // 奖励类型
    int rewardType;

    public int getAwardAmount() {
        int awardAmount = this.awardAmount;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return awardAmount;
    }

    public void setAwardAmount(int awardAmount) {
        this.awardAmount = awardAmount;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public String getCloseRedPackUrl() {
        // Returns the stored string unchanged, or null if it was never set.
        String closeRedPackUrl = this.closeRedPackUrl;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return closeRedPackUrl;
    }

    public void setCloseRedPackUrl(String closeRedPackUrl) {
        this.closeRedPackUrl = closeRedPackUrl;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public boolean isNewVer() {
        boolean isNewVer = this.isNewVer;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return isNewVer;
    }

    /**
     * Assigns without "this." because the parameter is named newVer, so it does not hide the
     * field.
     */
    public void setNewVer(boolean newVer) {
        isNewVer = newVer;
        for (int i = 0; i < 10; i++) {
        }
    }

    public String getOpenRedPackUrl() {
        String openRedPackUrl = this.openRedPackUrl;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return openRedPackUrl;
    }

    public void setOpenRedPackUrl(String openRedPackUrl) {
        this.openRedPackUrl = openRedPackUrl;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public int getRewardType() {
        // Any int is returned as stored; this class defines no set of valid reward types.
        int rewardType = this.rewardType;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return rewardType;
    }

    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
