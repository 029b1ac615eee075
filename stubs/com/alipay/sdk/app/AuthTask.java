/*
 * Stand-in for the Alipay SDK's authorisation task (com.alipay.sdk, served by no registry). The
 * Alipay sign-in service is not rebuilt: no Alipay app or server is reached, and every request ends
 * as the user cancelling it (result status 6001, no auth code).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    /** The answer to an authorisation request: always "cancelled by the user". */
    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", "6001");
        answer.put("result", "");
        return answer;
    }
}
