package com.quavafen.wallpaper;

import com.tencent.mmkv.MMKV;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

/** MMKV's native store (which cannot load on the JVM) as maps in memory, for the flags the wallpaper pages keep. */
@Implements(value = MMKV.class, isInAndroidSdk = false)
public class ShadowMMKV {
    private static final Map<Long, Map<String, Object>> stores = new HashMap<>();
    private static final Map<String, Long> handles = new HashMap<>();

    @Implementation
    protected static long getMMKVWithID(String id, int mode, String cryptKey, String rootPath) {
        return handles.computeIfAbsent(id, k -> {
            long handle = handles.size() + 1L;
            stores.put(handle, new HashMap<>());
            return handle;
        });
    }

    @Implementation
    protected static boolean checkProcessMode(long handle) {
        return true;
    }

    @Implementation
    protected boolean encodeBool(long handle, String key, boolean value) {
        stores.get(handle).put(key, value);
        return true;
    }

    @Implementation
    protected boolean decodeBool(long handle, String key, boolean defaultValue) {
        return (boolean) stores.get(handle).getOrDefault(key, defaultValue);
    }
}
