/*
 * Callbacks the presenter uses to hand results to the screen; a null ChargeConfig means the
 * request failed, and the two onUploadCoinResult overloads separate a bare failure from a success
 * that carries details.
 */
package com.obbevan.chargelibrary.view;

import com.obbevan.chargelibrary.bean.ChargeConfig;
import com.obbevan.chargelibrary.model.bean.RespChargeReminderAb;

public interface IChargeView {

    //初始化充值页面
    void initWebData(ChargeConfig ChargeConfig);
    //初始化请求充值的数据
    void onUserChargeInfo(ChargeConfig ChargeConfig);

    //初始化提醒充值的数据
    void onReminderChargeAB(RespChargeReminderAb alivInitSuccessEvent);

    //上传充值金币的结果
    void onUploadCoinResult(boolean success);

    //上传充值金币的结果
    void onUploadCoinResult(boolean success, boolean reachLimit, float remainCoin);

    void initChargeUser();
}
