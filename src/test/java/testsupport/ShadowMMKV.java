package testsupport;

import com.tencent.mmkv.MMKV;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

/** MMKV's native store (which cannot load on the JVM) as maps in memory, one per MMKV id. */
@Implements(value = MMKV.class, isInAndroidSdk = false)
public class ShadowMMKV {
    private static final Map<Long, Map<String, Object>> stores = new HashMap<>();
    private static final Map<String, Long> handles = new HashMap<>();

    @Implementation
    protected static String initialize(android.content.Context context) {
        ReflectionHelpers.setStaticField(MMKV.class, "rootDir", context.getFilesDir().getPath());
        return context.getFilesDir().getPath();
    }

    @Implementation
    protected static long getMMKVWithID(String id, int mode, String cryptKey, String rootPath) {
        return handles.computeIfAbsent(id, k -> {
            stores.put(handles.size() + 1L, new HashMap<>());
            return handles.size() + 1L;
        });
    }

    @Implementation
    protected static long getDefaultMMKV(int mode, String cryptKey) {
        return getMMKVWithID("mmkv.default", mode, cryptKey, null);
    }

    @Implementation
    protected static boolean checkProcessMode(long handle) {
        return true;
    }

    @Implementation
    protected boolean encodeLong(long handle, String key, long value) {
        stores.get(handle).put(key, value);
        return true;
    }

    @Implementation
    protected long decodeLong(long handle, String key, long defaultValue) {
        return (long) stores.get(handle).getOrDefault(key, defaultValue);
    }

    @Implementation
    protected boolean encodeString(long handle, String key, String value) {
        stores.get(handle).put(key, value);
        return true;
    }

    @Implementation
    protected String decodeString(long handle, String key, String defaultValue) {
        return (String) stores.get(handle).getOrDefault(key, defaultValue);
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
