package com.quavafen.stepaward.module.sign;

import com.quavafen.stepaward.base.activity.BaseView;
import com.quavafen.stepaward.business.net.bean.sign.SignDialogRewardResData;
import com.quavafen.stepaward.business.net.bean.sign.SignResponseData;

/** The 7-day sign page as its presenter sees it. */
public interface SignView extends BaseView {

    void onSignData(SignResponseData data);

    void onSignTaskDone();

    void onRewardReceived(SignDialogRewardResData data);

    void onNoticeStateChanged(boolean open);
}
