/*
 * Stand-in for Getui push (com.igexin.sdk), a push service that is not served: a notification
 * with its content.
 */
package com.igexin.sdk.message;

public class GTNotificationMessage {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
