/*
 * Stand-in for the ad service's analytics upload (com.xm.ark ad SDK, not available): recorded
 * events wait in memory until flush, which sends them nowhere (no reporting server is reached).
 */
package com.xm.ark.statistics.cache.net;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import unnamed.StatisticsCache;

public class StatCacheNetController implements StatisticsCache {
    private final List<JSONObject> events = new ArrayList<>();

    public StatCacheNetController(Context context) {
    }

    @Override
    public synchronized void flush() {
        events.clear();
    }

    @Override
    public synchronized void record(String message, JSONObject param) {
        events.add(param);
    }
}
