/*
 * Wraps a universal-image-loader MemoryCache so that storing a bitmap first evicts an existing
 * entry whose key the supplied comparator deems equal. Reads, key listing, removal and clear pass
 * straight to the delegate.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;

import java.util.Collection;
import java.util.Comparator;

public class KeyDedupBitmapCache implements MemoryCache {
    private final MemoryCache delegate;
    private final Comparator<String> comparator;

    @Override
    public Bitmap get(String key) {
        return delegate.get(key);
    }

    @Override
    public Collection<String> keys() {
        return delegate.keys();
    }

    @Override
    public Bitmap remove(String key) {
        return delegate.remove(key);
    }

    public KeyDedupBitmapCache(MemoryCache bitmapCache, Comparator<String> comparator) {
        this.delegate = bitmapCache;
        this.comparator = comparator;
    }

    @Override
    public void clear() {
        delegate.clear();
    }

    @Override
    public boolean put(String key, Bitmap bitmap) {
        // Drop an existing entry whose key the comparator treats as equal
        synchronized (this.delegate) {
            String backupKey = null;
            // Only the first comparator match is removed. For example, if the comparator ignores a
            // size suffix, putting "a_200" after "a_100" evicts "a_100" before the new bitmap is
            // stored.
            for (String existingKey : delegate.keys()) {
                if (this.comparator.compare(key, existingKey) == 0) {
                    backupKey = existingKey;
                    break;
                }
            }
            if (backupKey != null) delegate.remove(backupKey);
        }
        // Runs after the lock is released, and the delegate's return value is passed back
        // unchanged.
        return this.delegate.put(key, bitmap);
    }


}
