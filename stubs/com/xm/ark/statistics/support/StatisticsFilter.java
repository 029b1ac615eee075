/*
 * Stand-in for the ad service's analytics filter (com.xm.ark ad SDK, not available): true keeps
 * an event out of the cache.
 */
package com.xm.ark.statistics.support;

import org.json.JSONObject;

public interface StatisticsFilter {
    boolean shouldFilter(String message, JSONObject param);
}
