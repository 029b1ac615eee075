/*
 * Reads and writes one string value in a named preference file opened through SharePrefenceUtils
 * with the ad core's context.
 */
package unnamed;

import com.xm.ark.adcore.core.AdCoreHelper;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.obraren.step_obraren.StringDecoder;

public class PreferenceStore {
    private final SharePrefenceUtils prefs = new SharePrefenceUtils(
            AdCoreHelper.getContext(), StringDecoder.decode("")
    );

    public String getValue() {
        return prefs.getString(StringDecoder.decode(""));
    }

    public void setValue(String value) {
        prefs.putString(StringDecoder.decode(""), value);
    }
}
