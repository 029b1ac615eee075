package com.quavafen.stepaward.module.dialog.coinAward;

import com.quavafen.stepaward.base.activity.BaseView;

/** A page that claims the permission coin award. */
public interface CoinAwardView extends BaseView {

    void onRewardReceived(int coinCount);

    void showToastMessage(String message);
}
