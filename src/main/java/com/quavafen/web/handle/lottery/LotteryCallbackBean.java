package com.quavafen.web.handle.lottery;

/**
 * What the lottery ad page reports back to the web page: code 0 with the encrypted report (signE),
 * 1 no server time, 2 no ad, 3 ad not shown, 4 the same signature as the last report.
 */
public class LotteryCallbackBean {

    private int code;
    private String error_message;
    private String signE;

    public void setCode(int code) {
        this.code = code;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    public String getSignE() {
        return signE;
    }

    public void setSignE(String signE) {
        this.signE = signE;
    }
}
