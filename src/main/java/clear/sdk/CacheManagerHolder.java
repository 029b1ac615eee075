/*
 * Builds a DeviceScanner from the given context at construction and keeps it in a private field.
 */
package clear.sdk;

import android.content.Context;

public class CacheManagerHolder {

    private DeviceScanner cacheManager;

    public CacheManagerHolder(Context context) {
        cacheManager = new DeviceScanner(context);
    }
}
