package clear.sdk;

import android.content.Context;

/**
 * The helper ConfigLoader keeps while the SDK runs in rooted or pending mode; the tree calls
 * nothing on it.
 */
public class SdkHelper {
    private final Context context;

    private SdkHelper(Context context) {
        this.context = context;
    }

    public static SdkHelper create(Context context) {
        return new SdkHelper(context);
    }
}
