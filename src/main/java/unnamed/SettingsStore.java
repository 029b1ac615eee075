/*
 * Holds a few text and time values in one MMKV store, which is looked up by id on each call. A
 * missing key reads as "" or 0.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.xm.ark.base.utils.MMKVUtils;
import com.obraren.step_obraren.StringDecoder;

public class SettingsStore {
    private static final String storeId = StringDecoder.decode("");
    private static final String textKey = StringDecoder.decode("");
    private static final String timeKey = StringDecoder.decode("");
    private static final String longKey = StringDecoder.decode("");
    private static final String valueKey = StringDecoder.decode("");

    public static String getSavedText() {
        return getStore().getString(textKey, "");
    }

    public static long getSavedTime() {
        return getStore().getLong(longKey, 0L);
    }

    /**
     * Writes under valueKey, so getSavedValue returns it; getSavedText reads textKey instead.
     */
    public static void setSavedText(String value) {
        getStore().encode(valueKey, value);
    }

    public static void setSavedTime(long valuelong) {
        getStore().encode(longKey, valuelong);
    }

    public static String getSavedValue() {
        return getStore().getString(valueKey,"");
    }

    /**
     * Stores the text under textKey together with the current time in milliseconds under timeKey.
     * getTextTime reads that time back.
     */
    public static void saveTextWithTime(String value) {
        getStore().encode(textKey, value);
        getStore().encode(timeKey, System.currentTimeMillis());
    }

    public static long getTextTime() {
        return getStore().getLong(timeKey,0);
    }

    public static MMKV getStore() {
        return MMKVUtils.mmkvWithID(storeId) ;
    }
}
