/*
 * Serializable bean for the charge reminder configuration. It holds a popup flag, two popup texts
 * and two times in minutes, one set for charging and one for not charging. Each field has a plain
 * getter and setter with no checks.
 */
package com.obbevan.chargelibrary.model.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class RespChargeReminderAb implements Serializable {

    /**
     * 是否弹出充电提示
     */
    private boolean popAbValye;

    /**
     * 充电弹窗文案（开始充电文案）
     */
    private String popDoc;

    /**
     * 不充电弹窗文案
     */
    private String notChargePopDoc;

    /**
     * 弹窗时间，单位分钟(显示无网之前弹窗)
     */
    private int chargeTime;

    /**
     * 不充电弹窗时间，单位分钟（显示无网之前弹窗）
     */
    private int notChargeTime;

    /**
     * This value is in minutes. If it is never set, it stays 0.
     */
    public int getChargeTime() {
        return chargeTime;
    }

    public String getNotChargePopDoc() {
        return notChargePopDoc;
    }

    public int getNotChargeTime() {
        return notChargeTime;
    }

    public String getPopDoc() {
        return popDoc;
    }

    /**
     * The accessor follows the field's spelling popAbValye as it stands.
     */
    public boolean isPopAbValye() {
        return popAbValye;
    }

    public void setChargeTime(int chargeTime) {
        this.chargeTime = chargeTime;
    }

    public void setNotChargePopDoc(String notChargePopDoc) {
        this.notChargePopDoc = notChargePopDoc;
    }

    public void setNotChargeTime(int notChargeTime) {
        this.notChargeTime = notChargeTime;
    }

    public void setPopAbValye(boolean popAbValye) {
        this.popAbValye = popAbValye;
    }

    public void setPopDoc(String popDoc) {
        this.popDoc = popDoc;
    }
}
