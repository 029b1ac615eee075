package com.obraren.tool.auth.bean;

import android.text.TextUtils;

import java.util.Map;

/**
 * Reads an authorisation answer: its map gives resultStatus and result, and result is a
 * "key=value&..." string holding result_code and auth_code (values may be quoted).
 */
public final class AuthResult {

    private String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> answer, boolean removeQuotes) {
        if (answer == null) return;
        resultStatus = answer.get("resultStatus");
        String result = answer.get("result");
        if (TextUtils.isEmpty(result)) return;
        for (String pair : result.split("&")) {
            int at = pair.indexOf('=');
            if (at < 0) continue;
            String value = pair.substring(at + 1);
            if (removeQuotes && value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            String key = pair.substring(0, at);
            if (key.equals("result_code")) resultCode = value;
            else if (key.equals("auth_code")) authCode = value;
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
