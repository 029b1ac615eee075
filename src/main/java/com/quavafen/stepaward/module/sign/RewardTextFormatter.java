package com.quavafen.stepaward.module.sign;

import android.text.TextUtils;

import com.quavafen.stepaward.business.net.bean.sign.SignDialogRewardResData;
import com.xm.ark.adcore.utils.common.CommonInfoHelper;

import java.util.Locale;

/**
 * The message shown after a sign-in: the app, the coins won and their unit (the server's coin
 * name, else the ad SDK's reward unit).
 */
public final class RewardTextFormatter {

    private RewardTextFormatter() {
    }

    public static String format(SignDialogRewardResData data, String appName) {
        String unit = TextUtils.isEmpty(data.getCoinName()) ? CommonInfoHelper.getRewardUnit() : data.getCoinName();
        return String.format(Locale.CHINA, "%s签到成功，获得%d%s", appName, data.getSignInAwardCoin(), unit);
    }
}
