package com.quavafen.stepaward.module.dialog.guide.show;

/**
 * 关闭监听
 */
public interface RewardCloseListener {
    /**
     * 奖励领取关闭
     */
    void onRewardClosed();
}
