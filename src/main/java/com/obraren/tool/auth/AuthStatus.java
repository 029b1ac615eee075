package com.obraren.tool.auth;

/** The outcome of an authorisation: 0 done, -1 the platform's app is missing, -2 failed. */
public final class AuthStatus {

    private final int code;

    public AuthStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
