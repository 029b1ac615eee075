package clear.sdk;

import android.content.Context;

/**
 * An SDK service part created by its holder (SdkConfig2.createService); the tree calls nothing on it.
 */
public class CacheStore {
    private final Context context;

    public CacheStore(Context context) {
        this.context = context;
    }
}
