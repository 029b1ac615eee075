/*
 * Stand-in for vivo push (com.vivo.push), a push service that is not served: a message
 * passed through to the app.
 */
package com.vivo.push.model;

public class UnvarnishedMessage {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
