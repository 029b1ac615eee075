package com.xm.ark.adcore.base.views.reward_dialog;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xm.ark.R;
import com.xm.ark.base.beans.AdModuleExcitationBean;

/**
 * The reward dialog while rewards are still left to earn: the module, its reward so far and the
 * rewards left; closing it goes back to the module.
 */
public class NoCompleteRewardContainer extends RewardContainer {
    private final TextView titleText;
    private final TextView totalRewardText;
    private final TextView remainingText;

    public NoCompleteRewardContainer(Context context, ViewGroup parent, RewardDialogCallback callback) {
        super(context, parent, callback);
        titleText = (TextView) findView(R.id.title);
        totalRewardText = (TextView) findView(R.id.total_reward);
        remainingText = (TextView) findView(R.id.remaing_time_tv);
        findView(R.id.close_btn).setOnClickListener(v -> callback.dismiss());
    }

    @Override
    int getLayoutId() {
        return R.layout.scenesdk_day_reward_no_complete_layout;
    }

    @Override
    public void bindData(AdModuleExcitationBean rewardBean) {
        if (rewardBean == null) {
            return;
        }
        titleText.setText(rewardBean.getModuleName());
        totalRewardText.setText(String.valueOf(rewardBean.getTotalAward()));
        remainingText.setText(String.valueOf(rewardBean.getUsableAwardCount()));
    }
}
