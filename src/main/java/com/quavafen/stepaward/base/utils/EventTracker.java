package com.quavafen.stepaward.base.utils;

import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Analytics events, sent through Sensors. Properties are given as a JSON object or as
 * key, value, key, value...; a key without a value is left out.
 */
public class EventTracker {

    public static void track(String event, JSONObject properties) {
        if (TextUtils.isEmpty(event)) {
            return;
        }
        try {
            SensorsDataAPI.sharedInstance().track(event, properties);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    public static void track(String event, String... keyValues) {
        track(event, properties(keyValues));
    }

    public static void trackEvent(String event, String... keyValues) {
        track(event, keyValues);
    }

    public static void trackSimple(String event) {
        track(event, new JSONObject());
    }

    public static void trackValue(String event, String value) {
        track(event, "value", value);
    }

    public static void trackEventWithValue(String event, String value) {
        trackValue(event, value);
    }

    public static void trackClick(String page, String enter) {
        track(page, "enter", enter);
    }

    public static void trackSignClick(String page, String enter, Object signCount, Object remainCount) {
        track(page, "enter", enter, "sign_count", String.valueOf(signCount), "sign_remain_count", String.valueOf(remainCount));
    }

    public static JSONObject properties(String... keyValues) {
        JSONObject json = new JSONObject();
        for (int i = 0; keyValues != null && i + 1 < keyValues.length; i += 2) {
            try {
                json.put(keyValues[i], keyValues[i + 1]);
            } catch (JSONException | NullPointerException e) {
                e.printStackTrace();
            }
        }
        return json;
    }
}
