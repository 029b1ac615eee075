/*
 * Stand-in for the ad service's analytics reporter (com.xm.ark ad SDK, not available): events are
 * built but sent nowhere.
 */
package com.xm.ark.statistics;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public final class StatisticsHelper {
    private static final StatisticsHelper INSTANCE = new StatisticsHelper();

    private StatisticsHelper() {
    }

    public static StatisticsHelper getInstance(Context context) {
        return INSTANCE;
    }

    public static JSONObject buildEventData(String state, String key, String value) {
        JSONObject data = new JSONObject();
        try {
            data.put("ad_state", state);
            data.put(key == null ? "" : key, value);
        } catch (JSONException ignored) {
        }
        return data;
    }

    public void trackEvent(String event, JSONObject properties) {
    }

    public void trackEvent(String event, Map<String, String> properties) {
    }

    public void track(String event, JSONObject properties) {
    }

    public void track(String event, Map<String, Object> properties) {
    }

    public void trackClick(String page, String element, String extra) {
    }
}
