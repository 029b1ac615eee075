package clear.sdk;

import android.text.TextUtils;

/**
 * Event keys the SDK's event cache keeps nothing for: an empty key.
 */
public class StringUtils2 {
    public static boolean isFiltered(String key) {
        return TextUtils.isEmpty(key);
    }
}
