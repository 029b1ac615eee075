/*
 * Sends three POST requests to the charge service. Each URL is built by RequestFactory.buildUrl
 * from a relative path, and the caller's IResponse is handed to execute to get the result.
 */
package com.obbevan.chargelibrary.model;

import android.content.Context;

import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.network.RequestFactory;
import com.obraren.tool.network.response.IResponse;

/**
 * 充电数据请求类
 *
 */

public class ChargeModel {


    /**
     * The context is ignored, and the class keeps no state, so instances can be shared freely.
     */
    public ChargeModel(Context context) {
    }


    /**
     * 获取充电提醒ab测
     *
     * @param IResponse
     */
    public void getChargeABCoin(IResponse IResponse) {
        NetworkClient.post(RequestFactory.buildUrl("tool-step-service/api/common/jbbStepChargeAb"))
                .execute(IResponse);
    }


    /**
     * 获取用户充电配置接口
     *
     * @param iResponse
     */
    public void getUserChargeInfo(IResponse iResponse) {
        NetworkClient.post(RequestFactory.buildUrl("tool-activity-service/api/userCharge/getUserChargeInfo"))
                .execute(iResponse);
    }

    /**
     * 上传充电金币
     *
     * @param iResponse
     */
    public void uploadChargeCoin(String chargeCoinAes, IResponse iResponse) {
        // The string is sent unchanged as the single parameter chargeCoinAes; this method does not
        // transform it.
        NetworkClient.post(RequestFactory.buildUrl("tool-activity-service/api/userCharge/updateCharge"))
                .addParam("chargeCoinAes", chargeCoinAes)
                .execute(iResponse);
    }




}
