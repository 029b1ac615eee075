package com.obbevan.chargelibrary.core.listeners;

/**
 * Callbacks from the charge flow to the UI. Coin amounts are floats, so fractional coins can be
 * passed on.
 */
public interface ChargeListener {



    /**
     * 通知UI界面去更新充电中数据
     *
     * @param coin
     */
    void getAllCoin(float coin);

    /**
     * 充电变化监听
     */
    void onChargeChange(int type, boolean isCharging);

    /**
     * 上传收益成功
     *
     * @param coin
     */
    void uploadCoin(float coin);

    /**
     * 获取充电总金币成功,用于获取结果弹窗
     *
     * @param coin
     */
    void onAddCoin(float coin, long coinId);

    /**
     * 停止添加收益,销毁金币数据
     */
    void stopAddCoin(boolean isForeground, boolean isFinish);

}
