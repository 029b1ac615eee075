/*
 * Serializable bean for a charge reward result. It holds an extra coin amount, an ad flag and a
 * status code, each with a plain getter and setter.
 */
package com.obbevan.chargelibrary.model.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class RespChargeReward implements Serializable {

    /**
     * 额外奖励金额
     */
    private int receiveCoin;

    /**
     * 是否显示广告
     */
    private boolean showAd;

    /**
     * 标识 0成功，1失败
     */
    private int code;

    /**
     * Per the field note, 0 means success and 1 means failure. Because an int defaults to 0, an
     * unset code reads as success.
     */
    public int getCode() {
        return code;
    }

    public int getReceiveCoin() {
        return receiveCoin;
    }

    public boolean isShowAd() {
        return showAd;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setReceiveCoin(int receiveCoin) {
        this.receiveCoin = receiveCoin;
    }

    public void setShowAd(boolean showAd) {
        this.showAd = showAd;
    }
}
