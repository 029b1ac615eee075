/*
 * Plain data holder for the charge-reward configuration. It carries the daily-limit flag, the
 * remaining and accumulated coin amounts, the sync and coin intervals in seconds, and the ordered
 * grade rules. ChargeManager.startTimerFromConfig reads it to seed its totals, rate and grade.
 * @Keep stops code shrinking from removing or renaming its members.
 */
package com.obbevan.chargelibrary.bean;

import androidx.annotation.Keep;

import java.util.List;

/**
 * 类描述：充电奖励配置
 *
 */
@Keep
public class ChargeConfig {

    /**
     * 是否到达上限
     */
    private boolean reachLimit;
    /**
     * 剩余可领取的金币
     */
    private float remainCoin;
    /**
     * 累计已经获得的金币
     */
    private float chargeTotalCoin;
    /**
     * 每次同步间隔时间 秒单位
     */
    private int syncInterTime;
    /**
     * 给金币间隔时间 秒单位
     */
    private int coinRate;
    /**
     * 分段规则
     */
    private List<ChargeGrade> chargeGradeConfigs;

    /**
     * May be null. ChargeManager checks for null and skips grade matching and grade advancement
     * when the list is missing.
     */
    public List<ChargeGrade> getChargeGradeConfigs() {
        return chargeGradeConfigs;
    }

    public float getChargeTotalCoin() {
        return chargeTotalCoin;
    }

    /**
     * Seconds. ChargeManager multiplies this by 1000 to get its starting tick interval in
     * milliseconds.
     */
    public int getCoinRate() {
        return coinRate;
    }

    public boolean getReachLimit() {
        return reachLimit;
    }

    public float getRemainCoin() {
        return remainCoin;
    }

    public int getSyncInterTime() {
        return syncInterTime;
    }

    public void setChargeGradeConfigs(List<ChargeGrade> chargeGradeConfigs) {
        this.chargeGradeConfigs = chargeGradeConfigs;
    }

    public void setChargeTotalCoin(float chargeTotalCoin) {
        this.chargeTotalCoin = chargeTotalCoin;
    }

    public void setCoinRate(int coinRate) {
        this.coinRate = coinRate;
    }

    public void setReachLimit(boolean reachLimit) {
        this.reachLimit = reachLimit;
    }

    public void setRemainCoin(float remainCoin) {
        this.remainCoin = remainCoin;
    }

    public void setSyncInterTime(int syncInterTime) {
        this.syncInterTime = syncInterTime;
    }


}
