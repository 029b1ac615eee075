/*
 * Holds the parsed click response parameters of a message: an operation type, a message type, and
 * an amount split into a unit string and an integer value. Fields start at 0 or null, and each
 * accessor only reads or replaces its field, with no parsing or checks done here.
 */
package com.obraren.stepaward.push.data;

import android.os.Build;

/**
 * 消息点击事件的responseParams解析类
 *
 */

public class ResponseParams {
    /**
     * 消息操作类型
     */
    private int operate;
    /**
     * 消息类型
     */
    private int messageType;
    /**
     * 金额单位
     */
    private String moneyUnit;
    /**
     * 金额数值
     */
    private int moneyValue;

    /**
     * 获取消息操作类型
     */
    public int getOperate() {
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return operate;
    }

    public void setOperate(int operate) {
        this.operate = operate;
    }

    /**
     * 获取消息类型
     */
    public int getMessageType() {
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;

        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    /**
     * 获取金额单位
     */
    public String getMoneyUnit() {
        if (Build.BRAND.equals("noah"))
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("code to eat roast chicken");
        return moneyUnit;
    }

    public void setMoneyUnit(String moneyUnit) {
        this.moneyUnit = moneyUnit;
    }

    /**
     * 获取金额数值
     */
    public int getMoneyValue() {
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return moneyValue;
    }

    /**
     * The amount is an int, so it holds whole numbers only, while its unit is kept apart in
     * moneyUnit.
     */
    public void setMoneyValue(int moneyValue) {
        this.moneyValue = moneyValue;
    }
}
