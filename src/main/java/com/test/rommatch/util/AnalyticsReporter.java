package com.test.rommatch.util;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the permission screens' events to the app's analytics (Sensors).
 */
public class AnalyticsReporter {

    public static void report(String event, String value) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("value", value);
        } catch (JSONException e) {
            return;
        }
        SensorsDataAPI.sharedInstance().track(event, properties);
    }
}
