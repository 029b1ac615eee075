package zenletra;

import java.util.HashMap;
import java.util.Map;

/**
 * Scan data kept between runs of the WeChat clean; the "close" command empties it.
 */
public final class ScanItemCache {
    private static final Map<String, Object> entries = new HashMap<>();

    private ScanItemCache() {
    }

    public static synchronized void put(String key, Object value) {
        entries.put(key, value);
    }

    public static synchronized void clear() {
        entries.clear();
    }
}
