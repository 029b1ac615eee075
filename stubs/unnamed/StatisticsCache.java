/*
 * Stand-in for the ad service's analytics cache type (com.xm.ark ad SDK, not available; the
 * callers' package unnamed): events are recorded, then flushed together.
 */
package unnamed;

import org.json.JSONObject;

public interface StatisticsCache {
    void flush();

    void record(String message, JSONObject param);
}
