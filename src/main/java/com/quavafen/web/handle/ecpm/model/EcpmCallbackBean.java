package com.quavafen.web.handle.ecpm.model;

/**
 * What an eCPM page reports back to the web page: code 0 with the encrypted eCPM (signE), 1 no
 * server time, 2 no ad, 3 ad not shown, 4 the same signature as the last report.
 */
public class EcpmCallbackBean {

    private int code;
    private String error_message;
    private double ecpm;
    private String signE;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getError_message() {
        return error_message;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public String getSignE() {
        return signE;
    }

    public void setSignE(String signE) {
        this.signE = signE;
    }
}
