/*
 * Wraps MMKV behind a process-wide singleton so callers can store typed values by key. Most
 * accessors omit the store id and go through the store named MMKV_NAME; overloads taking an mmkvId
 * address another store. Each call resolves its store through getMMKV(String), which applies the
 * current encryption and migration settings, so setEncrypt and setMigrate affect every later call.
 * init must run first, because it starts the MMKV library and supplies the Context that migration
 * needs.
 */
package com.alpha.io.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.getkeepsafe.relinker.ReLinker;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;
import com.obraren.step_obraren.StringDecoder;

import java.util.HashSet;
import java.util.Set;

@Keep
public class SoMMKVUtils {

    public static final String MMKV_NAME = StringDecoder.decode("");
    public static final String KEY_IS_FOREGROUND = StringDecoder.decode("");
    public static final String KEY_FOREGROUND_ACTIVITY_COUNT = StringDecoder.decode("");
    /**
     * volatile makes the double-checked locking in get publish a fully constructed instance to
     * other threads.
     */
    private volatile static SoMMKVUtils instance;
    /**
     * When true, every store lookup copies the matching SharedPreferences into MMKV and then
     * clears them.
     */
    private boolean migrate;
    private boolean encrypt;
    private String cryptKey;
    private Context mContext;

    private SoMMKVUtils() {

    }

    /**
     * The outer null check avoids locking once the instance exists. The inner check stops two
     * threads that both passed the outer check from creating two instances.
     */
    public static SoMMKVUtils get() {
        if (instance == null) {
            synchronized (SoMMKVUtils.class) {
                if (instance == null) {
                    instance = new SoMMKVUtils();
                }
            }
        }
        return instance;
    }

    public void clear() {
        getMMKV().clear();
    }

    public boolean contains(String key) {
        return getMMKV().contains(key);
    }

    public boolean getBoolean(String key) {
        return getMMKV().getBoolean(key, false);
    }

    public byte[] getBytes(String key) {
        return getMMKV().decodeBytes(key);
    }

    public double getDouble(String key) {
        return getMMKV().decodeDouble(key);
    }

    public float getFloat(String key) {
        return getMMKV().getFloat(key, 0.0f);
    }

    public int getInt(String key) {
        return getMMKV().getInt(key, 0);
    }

    /**
     * Returns 0 when the key is absent, which EventReporter reads as never reported.
     */
    public long getLong(String key) {
        return getMMKV().getLong(key, 0L);
    }

    public MMKV getMMKV() {
        return getMMKV(MMKV_NAME);
    }

    public <T extends Parcelable> T getParcelable(String key, Class<T> tClass) {
        return getMMKV().decodeParcelable(key, tClass);
    }

    /**
     * Absent keys yield an empty string rather than null.
     */
    public String getString(String key) {
        return getMMKV().getString(key, "");
    }

    /**
     * A fresh empty set is built on each call, so every lookup of a missing key gets its own set.
     */
    public Set<String> getStringSet(String key) {
        return getMMKV().getStringSet(key, new HashSet<String>());
    }

    public void init(Context context) {
        mContext = context;
        // Only used on the KitKat branch below; other versions let MMKV choose its root directory.
        final String sMMkvRootDir = mContext.getFilesDir().getAbsolutePath() + StringDecoder.decode("");
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            // On API 19 only, the native library is loaded through ReLinker by the supplied
            // loader, with the store root under the app's files directory.
            MMKV.initialize(sMMkvRootDir, libName -> ReLinker.loadLibrary(context, libName));
        } else {
            MMKV.initialize(mContext);
        }
    }

    public void putBoolean(String key, boolean value) {
        getMMKV().putBoolean(key, value);
    }


    public void putByte(String key, byte[] value) {
        getMMKV().encode(key, value);
    }

    public void putDouble(String key, double value) {
        getMMKV().encode(key, value);
    }

    public void putFloat(String key, float value) {
        getMMKV().putFloat(key, value);
    }

    public void putInt(String key, int value) {
        getMMKV().putInt(key, value);
    }

    public void putLong(String key, long value) {
        getMMKV().putLong(key, value);
    }

    public void putParcelable(String key, Parcelable value) {
        getMMKV().encode(key, value);
    }

    public void putString(String key, String value) {
        getMMKV().putString(key, value);
    }

    public void putStringSet(String key, Set<String> value) {
        getMMKV().putStringSet(key, value);
    }

    public void remove(String key) {
        getMMKV().remove(key);
    }

    /**
     * Only read inside getMMKV, so it applies to every store lookup made after this call.
     */
    public void setEncrypt(boolean encrypt, String cryptKey) {
        this.encrypt = encrypt;
        this.cryptKey = cryptKey;
    }

    public void setLogLevel(MMKVLogLevel level) {
        MMKV.setLogLevel(level);
    }

    public void setMigrate(boolean migrate) {
        this.migrate = migrate;
    }

    public boolean contains(String mmkvId, String key) {
        return getMMKV(mmkvId).contains(key);
    }

    /**
     * Uses the same store as getBoolean(key); only the value returned for an absent key differs.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return getMMKV().getBoolean(key, defaultValue);
    }

    public byte[] getBytes(String key, byte[] defaultValue) {
        return getMMKV().decodeBytes(key, defaultValue);
    }

    public double getDouble(String key, double defaultValue) {
        return getMMKV().decodeDouble(key, defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        return getMMKV().getFloat(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return getMMKV().getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return getMMKV().getLong(key, defaultValue);
    }

    /**
     * Resolves the store on every call rather than caching it. A null or empty id selects MMKV's
     * default store; otherwise the id names one. All stores are opened in multi-process mode, with
     * cryptKey used only when encrypt is true.
     */
    public MMKV getMMKV(String mmkvId) {
        MMKV mmkv;
        if (TextUtils.isEmpty(mmkvId)) {
            mmkv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE,
                    encrypt ? cryptKey : null);
        } else if (encrypt) {
            mmkv = MMKV.mmkvWithID(mmkvId, MMKV.MULTI_PROCESS_MODE, cryptKey);
        } else {
            mmkv = MMKV.mmkvWithID(mmkvId, MMKV.MULTI_PROCESS_MODE);
        }
        // Runs on every lookup while migrate is set. Since the source preferences are cleared
        // right after import, later lookups find them empty and copy nothing.
        if (migrate) {
            SharedPreferences sharedPreferences;
            // The preference source mirrors the store choice: default preferences for the default
            // store, otherwise a private file named after the id.
            if (TextUtils.isEmpty(mmkvId)) {
                sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
            } else {
                sharedPreferences = mContext.getSharedPreferences(mmkvId, Context.MODE_PRIVATE);
            }
            mmkv.importFromSharedPreferences(sharedPreferences);
            // apply commits the clear asynchronously, after the import has already read the
            // values.
            sharedPreferences.edit().clear().apply();
        }
        return mmkv;
    }

    public String getString(String key, String defaultValue) {
        return getMMKV().getString(key, defaultValue);
    }

    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        return getMMKV().getStringSet(key, defaultValue);
    }

    /**
     * Writes to the store named by mmkvId instead of MMKV_NAME, like the other three-argument
     * overloads below.
     */
    public void putFloat(String mmkvId, String key, float value) {
        getMMKV(mmkvId).putFloat(key, value);
    }

    public void clear(String mmkvId) {
        getMMKV(mmkvId).clear();
    }

    public boolean getBoolean(String mmkvId, String key, boolean defaultValue) {
        return getMMKV(mmkvId).getBoolean(key, defaultValue);
    }

    public byte[] getBytes(String mmkvId, String key, byte[] defaultValue) {
        return getMMKV(mmkvId).decodeBytes(key, defaultValue);
    }

    public double getDouble(String mmkvId, String key, double defaultValue) {
        return getMMKV(mmkvId).decodeDouble(key, defaultValue);
    }

    public float getFloat(String mmkvId, String key, float defaultValue) {
        return getMMKV(mmkvId).getFloat(key, defaultValue);
    }

    public int getInt(String mmkvId, String key, int defaultValue) {
        return getMMKV(mmkvId).getInt(key, defaultValue);
    }

    public long getLong(String mmkvId, String key, long defalutValue) {
        return getMMKV(mmkvId).getLong(key, defalutValue);
    }

    public String getString(String mmkvId, String key, String defaultValue) {
        return getMMKV(mmkvId).getString(key, defaultValue);
    }

    public Set<String> getStringSet(String mmkvId, String key, Set<String> defaultValue) {
        return getMMKV(mmkvId).getStringSet(key, defaultValue);
    }

    public void putBoolean(String mmkvId, String key, boolean value) {
        getMMKV(mmkvId).putBoolean(key, value);
    }

    public void putInt(String mmkvId, String key, int value) {
        getMMKV(mmkvId).putInt(key, value);
    }

    public void putLong(String mmkvId, String key, long vlaue) {
        getMMKV(mmkvId).putLong(key, vlaue);
    }

    public void putParcelable(String mmkvId, String key, Parcelable value) {
        getMMKV(mmkvId).encode(key, value);
    }

    public void putString(String mmkvId, String key, String value) {
        getMMKV(mmkvId).putString(key, value);
    }

    public void putStringSet(String mmkvId, String key, Set<String> value) {
        getMMKV(mmkvId).putStringSet(key, value);
    }

    public void remove(String mmkvId, String key) {
        getMMKV(mmkvId).remove(key);
    }
}
