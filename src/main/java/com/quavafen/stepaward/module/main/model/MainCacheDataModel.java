/*
 * Persists a cached string and two flags through PreferenceStore and also keeps the string in
 * memory. Writers put their values and then call save; getCachedValue prefers the in-memory copy.
 */
package com.quavafen.stepaward.module.main.model;

import android.content.Context;
import android.text.TextUtils;

import com.quavafen.stepaward.business.utils.PreferenceStore;
import com.obraren.step_obraren.StringDecoder;

public class MainCacheDataModel {


    public static final String KEY_CACHED_VALUE = StringDecoder.decode("");
    private static final String KEY_FLAG = StringDecoder.decode("");
    private static final String KEY_FLAG_COUNT=StringDecoder.decode("");

    private PreferenceStore preferences;
    private String cachedValue;
    private Context context;


    public MainCacheDataModel(Context context) {
        this.context = context;
        this.preferences = PreferenceStore.getInstance(context);
    }

    private String loadCachedValue() {
        return preferences.getString(KEY_CACHED_VALUE, "");
    }


    /**
     * Defaults to true when nothing has been stored under KEY_FLAG.
     */
    public boolean isFlagSet() {
        return preferences.getBoolean(KEY_FLAG, true);
    }


    public void saveFlagAndCount(boolean flag,int count){
        preferences.putBoolean(KEY_FLAG_COUNT,flag);
        preferences.putInt(StringDecoder.decode(""),count);
        preferences.save();
    }

    /**
     * A value equal to the decoded sentinel is ignored, and a null value throws
     * NullPointerException at equals.
     */
    public void setCachedValue(String value) {

        if (value.equals(StringDecoder.decode(""))){
            return;
        }

        this.cachedValue = value;
        preferences.putString(KEY_CACHED_VALUE, value);
        preferences.save();
    }


    /**
     * Falls back to the stored preferences when the field is null or empty, and returns an empty
     * string if nothing was ever saved.
     */
    public String getCachedValue() {
        if (TextUtils.isEmpty(cachedValue)) {
            return loadCachedValue();
        }
        return cachedValue;
    }


    public void setFlag(boolean flag){
        preferences.putBoolean(KEY_FLAG,flag);
        preferences.save();
    }
}
