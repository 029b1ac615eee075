package com.quavafen.stepaward.module.sign;

/** The sign award dialog's content, handed to it as JSON. */
public class SignInDialogBean {

    private int signDay;
    private int reward;
    private String rmb;
    private String rewardUnit;
    private boolean showDouble;
    private String fromTitle;
    private String coinFrom;

    public int getSignDay() {
        return signDay;
    }

    public void setSignDay(int signDay) {
        this.signDay = signDay;
    }

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public String getRmb() {
        return rmb;
    }

    public void setRmb(String rmb) {
        this.rmb = rmb;
    }

    public String getRewardUnit() {
        return rewardUnit;
    }

    public void setRewardUnit(String rewardUnit) {
        this.rewardUnit = rewardUnit;
    }

    public boolean isShowDouble() {
        return showDouble;
    }

    public void setShowDouble(boolean showDouble) {
        this.showDouble = showDouble;
    }

    public String getFromTitle() {
        return fromTitle;
    }

    public void setFromTitle(String fromTitle) {
        this.fromTitle = fromTitle;
    }

    public String getCoinFrom() {
        return coinFrom;
    }

    public void setCoinFrom(String coinFrom) {
        this.coinFrom = coinFrom;
    }
}
