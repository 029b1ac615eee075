/*
 * Stand-in for the ad service's error record (com.xm.ark ad SDK, not available).
 */
package com.xm.ark.adcore.core.bean;

public class ErrorInfo {
    private final int code;
    private final String message;

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
