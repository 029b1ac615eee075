/*
 * Holds a push message's title, icon, content, response type, response parameters and a
 * pass-through value, with a getter and setter for each. The getters return the stored field and
 * the setters replace it without any checks or conversion.
 */
package com.obraren.stepaward.push.data;

import android.os.Build;

/**
 * 推送消息的实体类
 *
 */
public class PushMessageInfo {

    /**
     * String fields start as null and int fields as 0 until a setter runs. This means getTitle,
     * getIcon, getContent and getResponseParams can return null on a fresh object.
     */
    private String title = null; // 消息的标题
    private String icon = null; // 消息的标题图片
    private String content = null; // 消息的内容
    private int responseType; // 消息的响应方式
    private String responseParams = null; // 消息的响应参数
    private int passThrough;

    public int getPassThrough() {
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
        return passThrough;
    }

    public void setPassThrough(int passThrough) {
        this.passThrough = passThrough;
    }

    public String getTitle() {
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
    }

    public String getIcon() {
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return icon;
    }

    /**
     * The argument is stored unchanged in the icon field and returned as is by getIcon.
     */
    public void setIcon(String iconUrl) {
        this.icon = iconUrl;
    }

    public String getContent() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getResponseType() {
        return responseType;
    }

    public void setResponseType(int responseType) {
        this.responseType = responseType;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
    }

    public String getResponseParams() {
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return responseParams;
    }

    public void setResponseParams(String responseParams) {
        this.responseParams = responseParams;
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }


    public PushMessageInfo() {
    }
}
