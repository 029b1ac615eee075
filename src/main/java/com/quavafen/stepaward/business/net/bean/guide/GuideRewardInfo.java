/*
 * Holds the state of a newcomer reward activity: status and user strings, ad-viewing counters, the
 * long values ctime and surplusTime, a withdrawal sum and flags about watching ads. Most members
 * are plain accessors, but remainingAdTimes derives the ads still to watch from needAdNum and
 * adNum, and notNew compares getIsNew against a decoded marker. getIsNew and getUserGroup
 * substitute a value when the field is missing, so callers should read through them rather than
 * through the fields. activityStatus, isNew and userCash are package-private, so code in the same
 * package can assign them directly and skip the setters.
 */
package com.quavafen.stepaward.business.net.bean.guide;

import android.os.Build;

import com.obraren.step_obraren.StringDecoder;

/**
 * @description 新手活动奖励
 */

public class GuideRewardInfo {
    /**
     * 活动状态
     */
    String activityStatus;

    /**
     * 是否新用户
     */
    String isNew;
    /**
     * 已完成广告次数
     */
    private int adNum;

    private String rewardCompany;
    /**
     * 总共需要看广告次数
     */
    private int needAdNum;

    private long ctime;

    /**
     * 是否需要观看广告
     */
    private boolean isNeedWatchAd;

    private boolean checkWatchAd;

    private long surplusTime;
    /**
     * 新用户奖励
     */
    private String newUserReward;

    /**
     * Package-private like activityStatus and isNew, so same-package code can set it without going
     * through setUserCash.
     */
    String userCash;

    /**
     * May stay null, since setUserGroup accepts null; getUserGroup hides that from callers.
     */
    private String userGroup;

    private int withdrawSum;

    /**
     * Reads both counters through their getters and subtracts; for example needAdNum 5 and adNum 2
     * gives 3. The result is not clamped, so adNum 6 against needAdNum 5 yields -1, and both left
     * at their default 0 yields 0.
     */
    public int remainingAdTimes(){
     int remaining = getNeedAdNum() - getAdNum();
     if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
         System.out.println("i am a java");
     }
     return remaining;
    }

    public String getUserCash() {
        for (int i = 0; i < 10; i++) {}
        return userCash;
    }

    public void setUserCash(String userCash) {

        this.userCash = userCash;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getNewUserReward() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return newUserReward;
    }

    public void setNewUserReward(String newUserReward) {
        this.newUserReward = newUserReward;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    public String getRewardCompany() {
        for (int i = 0; i < 10; i++) {}
        return rewardCompany;
    }

    public void setRewardCompany(String rewardCompany) {
        this.rewardCompany = rewardCompany;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public int getNeedAdNum() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return needAdNum;
    }

    public void setNeedAdNum(int needAdNum) {
        this.needAdNum = needAdNum;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public String getActivityStatus() {
        for (int i = 0; i < 10; i++) {}
        return activityStatus;
    }

    public void setActivityStatus(String activityStatus) {
        this.activityStatus = activityStatus;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public String getIsNew() {
        // Null and the empty string both fall back to the decoded default, so a missing flag and
        // an empty one look the same to callers and to notNew. Any other text, even whitespace, is
        // returned untouched.
        String result = isNew == null || isNew.isEmpty() ? StringDecoder.decode("") : isNew;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public int getAdNum() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adNum;
    }

    public void setAdNum(int adNum) {
        this.adNum = adNum;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public long getCtime() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    public boolean isIsNeedWatchAd() {
        for (int i = 0; i < 10; i++) {}
        return isNeedWatchAd;
    }

    /**
     * The parameter name differs from the field, so the assignment needs no this prefix; the
     * matching getter is named isIsNeedWatchAd.
     */
    public void setIsNeedWatchAd(boolean needWatchAd) {
        isNeedWatchAd = needWatchAd;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public long getSurplusTime() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return surplusTime;
    }

    /**
     * Stores the long as given, with no check for zero or negative values.
     */
    public void setSurplusTime(long surplus_time) {
        this.surplusTime = surplus_time;
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Turns a null group into the empty string so this getter never returns null; a stored empty
     * string takes the second return and comes back as is.
     */
    public String getUserGroup() {
        if (userGroup == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return "";
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return userGroup;
    }

    public void setUserGroup(String userGroup) {
        this.userGroup = userGroup;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public int getWithdrawSum() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return withdrawSum;
    }

    /**
     * No bounds are applied, so any int, including a negative one, is stored.
     */
    public void setWithdrawSum(int withdrawSum) {
        this.withdrawSum = withdrawSum;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 判断isNew是否等于指定的标记值
     */
    public boolean notNew() {
        // Goes through getIsNew rather than the field, so a null or empty isNew is first replaced
        // by the fallback before the exact, case-sensitive equals comparison.
        boolean equals = getIsNew().equals(StringDecoder.decode(""));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return equals;
    }
}
