package com.qihoo.cleandroid.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the 360 clean SDK's trash-clear helper (not served): keeps the options it is given.
 */
public class TrashClearSDKHelper {
    private final Map<String, String> options = new HashMap<>();

    public TrashClearSDKHelper(Context context) {
    }

    public void setOption(String key, String value) {
        options.put(key, value);
    }
}
