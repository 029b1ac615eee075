/*
 * Lets the presenter ask the reward dialog to dismiss itself.
 */
package com.quavafen.stepaward.module.dialog.videoReward;

import com.quavafen.stepaward.base.activity.BaseView;

public interface RewardDialogView extends BaseView {

    /**
     * 关闭弹框
     */
    void close();
}
