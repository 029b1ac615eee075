/*
 * Buffers key/value pairs in one ordered map per type and hands a type's whole batch to an
 * EventUploader when that type is flushed. put and flush lock the singleton, while the map of maps
 * is static and shared.
 */
package clear.sdk;

import android.text.TextUtils;

import com.obraren.step_obraren.StringDecoder;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class EventCache {
  private static EventCache instance = null;
  /**
   * Keyed by event type. Each inner LinkedHashMap keeps insertion order, and putting an existing
   * key overwrites its value in place.
   */
  private static HashMap<String, LinkedHashMap<String, String>> cache = new HashMap<>();
  private EventUploader uploader = new EventUploader(1);

  public static synchronized EventCache getInstance() {
    if (instance == null) {
      synchronized (EventCache.class) {
        if (instance == null) {
          instance = new EventCache();
        }
      }
    }

    return instance;
  }

  private EventCache() {
  }

  public void flushKey(String key) {
    this.flush(key, 0L);
  }

  public void flush(String key, long cost) {
    synchronized (this) {
      if (!StringUtils2.isFiltered(key)) {
        if (this.uploader != null) {
          if (!TextUtils.isEmpty(key)) {
            if (cache.containsKey(key)) {
              // The batch is removed before upload, then cleared and put back under the same key
              // so later puts reuse an empty map. Filtered, empty or never-put types are left
              // untouched.
              LinkedHashMap<String, String> map = cache.remove(key);
              if (map != null) {
                if (map.size() != 0) {
                  this.uploader.upload(key, null, key, StringDecoder.decode(""), map, false, cost);
                  map.clear();
                  if (!cache.containsKey(key)) {
                    cache.put(key, map);
                  }

                }
              }
            }
          }
        }
      }
    }
  }

  public void put(String keyType, String key, String value) {
    synchronized (this) {
      if (!StringUtils2.isFiltered(keyType)) {
        LinkedHashMap<String, String> map = cache.get(keyType);
        if (map == null) {
          map = new LinkedHashMap<>();
          cache.put(keyType, map);
        }

        map.put(key, value);
      }
    }
  }
}
