/*
 * Stand-in for the AppLog SDK's picker upload to its server (com.bytedance.applog, not served;
 * the callers' names). No AppLog server is reached: there is no answer (null).
 */
package com.bytedance.applog;

import org.json.JSONArray;
import org.json.JSONObject;

public final class O000O000 {
    private O000O000() {
    }

    public static JSONObject oOo0o00(String appId, String sessionId, int width, int height, String pagePath,
                                     String screenshot, JSONArray nodes) {
        return null;
    }
}
