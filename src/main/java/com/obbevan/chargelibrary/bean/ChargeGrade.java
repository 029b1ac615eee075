/*
 * One tier of the charge reward scale. ChargeManager walks a list of these in order. It picks the
 * tier whose coinRate matches the configured rate, then moves to the next tier when the running
 * total reaches gradeMaxCoin.
 */
package com.obbevan.chargelibrary.bean;

import androidx.annotation.Keep;

/**
 * 类描述：充电分段Bean
 *
 */
@Keep
public class ChargeGrade {

    /**
     * 分段档
     */
    private int grade;
    /**
     * 分段档最小金币数
     */
    private int gradeMinCoin;
    /**
     * 分段档最大金币数
     */
    private int gradeMaxCoin;
    /**
     * 给金币间隔时间 秒单位
     */
    private int coinRate;
    /**
     * 日限额
     */
    private int dailyLimit;

    /**
     * Seconds. Multiplied by 1000, it must exactly equal the manager's millisecond rate for this
     * tier to be chosen as the starting grade.
     */
    public int getCoinRate() {
        return coinRate;
    }

    public int getDailyLimit() {
        return dailyLimit;
    }

    public int getGrade() {
        return grade;
    }

    /**
     * Once the running coin total reaches this value, the manager moves to the next tier in the
     * list.
     */
    public int getGradeMaxCoin() {
        return gradeMaxCoin;
    }

    public int getGradeMinCoin() {
        return gradeMinCoin;
    }

    public void setCoinRate(int coinRate) {
        this.coinRate = coinRate;
    }

    public void setDailyLimit(int dailyLimit) {
        this.dailyLimit = dailyLimit;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setGradeMaxCoin(int gradeMaxCoin) {
        this.gradeMaxCoin = gradeMaxCoin;
    }

    public void setGradeMinCoin(int gradeMinCoin) {
        this.gradeMinCoin = gradeMinCoin;
    }
}
