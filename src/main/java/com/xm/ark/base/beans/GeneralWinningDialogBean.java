package com.xm.ark.base.beans;

/**
 * What the general winning dialog shows: the reward, the "more" button and whether an ad goes with it.
 */
public class GeneralWinningDialogBean {
    private int reward;
    private int isShowMoreBtn;
    private int moreBtnJumpType;
    private String moreBtnText;
    private String flowPosition;
    private int isShowAd;

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public void setIsShowMoreBtn(int isShowMoreBtn) {
        this.isShowMoreBtn = isShowMoreBtn;
    }

    public void setMoreBtnJumpType(int moreBtnJumpType) {
        this.moreBtnJumpType = moreBtnJumpType;
    }

    public void setMoreBtnText(String moreBtnText) {
        this.moreBtnText = moreBtnText;
    }

    public void setFlowPosition(String flowPosition) {
        this.flowPosition = flowPosition;
    }

    public void setIsShowAd(int isShowAd) {
        this.isShowAd = isShowAd;
    }
}
