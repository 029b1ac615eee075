package clear.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the clean SDK's analytics uploader (its server is not rebuilt): an upload keeps
 * the last events of each key in memory and sends nothing.
 */
public class EventUploader {
    private final Map<String, Map<String, String>> last = new LinkedHashMap<>();

    public EventUploader(int type) {
    }

    public synchronized void upload(String key, Object extra, String name, String category,
                                    Map<String, String> events, boolean realtime, long cost) {
        last.put(key, new LinkedHashMap<>(events));
    }
}
