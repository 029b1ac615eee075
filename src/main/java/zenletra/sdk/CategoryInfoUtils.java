/*
 * Picks an id from a CategoryInfo by testing mappedId against -1: one method returns id only when
 * a mapping exists, while the other prefers mappedId and falls back to id.
 */
package zenletra.sdk;

import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;

public class CategoryInfoUtils {
    public static int getFieldOrMinusOne(CategoryInfo info) {
        if (info.mappedId != -1) {
            return info.id;
        }
        return -1;
    }

    public static int getFieldOrFallback(CategoryInfo info) {
        return info.mappedId == -1 ? info.id : info.mappedId;
    }
}
