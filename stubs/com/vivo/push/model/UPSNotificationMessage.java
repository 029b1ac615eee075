/*
 * Stand-in for vivo push (com.vivo.push), a push service that is not served: a notification
 * that the user tapped, with its texts, target and the app's key-value parameters.
 */
package com.vivo.push.model;

import java.util.HashMap;
import java.util.Map;

public class UPSNotificationMessage {
    private String title;
    private String content;
    private String tragetContent;
    private int notifyType;
    private int targetType;
    private Map<String, String> params = new HashMap<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTragetContent() {
        return tragetContent;
    }

    public int getNotifyType() {
        return notifyType;
    }

    public int getTargetType() {
        return targetType;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }
}
