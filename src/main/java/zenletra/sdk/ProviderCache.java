/*
 * Keeps one Cleaner per key in a static map and creates a WechatQqCleaner on first request, for
 * types 0 and 1 only. Lookup-then-create and removal both lock on the class, so two threads asking
 * for the same new key get one shared instance.
 */
package zenletra.sdk;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

import unnamed.Cleaner;

/**
 *  按key缓存实例的单例。
 *
 *  只支持类型0和1。
 *
 */
public class ProviderCache {
    /**
     * After removal, the next getInstance call for this key builds a fresh instance.
     */
    public static void remove(String path) {
        synchronized (ProviderCache.class) {
            instances.remove(path);
        }
    }

    /**
     * key对应的实例缓存。
     */
    private static final ConcurrentHashMap<String, Cleaner> instances = new ConcurrentHashMap<>();

    /**
     * 根据类型和key获取缓存的实例，不存在时创建。
     *
     * @param context
     * @param actionType 类型，只支持0和1
     * @param key 缓存的key
     * @return
     */
    public static Cleaner getInstance(Context context,int actionType, String key) {
        Cleaner config;
        synchronized (ProviderCache.class) {
            int i = actionType;
            // The type is only validated and passed to the constructor. The cache is keyed by key
            // alone, so a key first created with type 0 is returned unchanged when later requested
            // with type 1.
            if (i != 0) {
                if(i!=1){
                    throw new IllegalArgumentException("unknown type : "+i);
                }
                ConcurrentHashMap<String, Cleaner> configList = instances;
                config = configList.get(key);
                if (config==null) {
                    Cleaner configList1 = new WechatQqCleaner(context, i, key);
                    configList.put(key, configList1);
                    config = configList1;
                }
            } else {
                ConcurrentHashMap<String, Cleaner> configList = instances;
                config = configList.get(key);
                if (config==null) {
                    Cleaner created = new WechatQqCleaner(context, i, key);
                    configList.put(key, created);
                    config = created;
                }
            }
        }
        return config;
    }

}
