/*
 * Holds app-wide flags and a login token in static fields, some kept only in memory and some
 * mirrored to PrefsStore under keys produced by StringDecoder. The loaded flag and the token are
 * read lazily from the store and then cached. The float-window and brand flags go to and from the
 * store on every call, with no cache. The enabled flag, scene flag and pending text live only in
 * memory and start from their defaults in each process. Several accessors just forward to one
 * getter, so any change in behaviour belongs in that getter.
 */
package unnamed;

import android.text.TextUtils;

import com.obraren.step_obraren.StringDecoder;
import com.obraren.tool.utils.PrefsStore;

public class AppPrefs {
    private static final String floatWindowKey = StringDecoder.decode("");
    private static boolean enabledFlag = false;
    private static int state = -1;
    private static String cachedToken = null;
    private static String tokenKey = StringDecoder.decode("");
    /**
     * Lets getCachedToken read the store at most once per process, even when the stored token
     * turns out to be empty.
     */
    private static boolean needsLoad = true;
    private static boolean loadedFlag = false;
    /**
     * Becomes true only through setSceneEnabled, so a default sceneEnabled can be told apart from
     * one that was set explicitly.
     */
    private static boolean initialized = false;
    private static String pendingText = null;
    /**
     * Public and writable directly, but assigning it that way leaves initialized untouched.
     */
    public static boolean sceneEnabled = true;
    private static String bgStartKey = StringDecoder.decode("");
    private static String brandKey = StringDecoder.decode("");
    public static boolean isInitialized() {
        return initialized;
    }
    public static boolean getLoadedFlag() {
        // Only a false value triggers a store read. Once true, the flag is served from memory,
        // while a stored false is read again on every call.
        if (!loadedFlag) {
            loadedFlag = PrefsStore.getBoolean(bgStartKey, false);
        }
        return loadedFlag;
    }
    public static boolean readBrandFlag() {
        return PrefsStore.getBoolean(brandKey, false);
    }
    public static void saveFloatWindowFlag(boolean v) {
        PrefsStore.putBoolean(floatWindowKey, v);
    }
    public static void setLoadedFlag(boolean v) {
        // Memory and store are updated together, so the lazy read in getLoadedFlag sees the same
        // value.
        loadedFlag = v;
        PrefsStore.putBoolean(bgStartKey, v);
    }
    public static void setSceneEnabled(boolean v) {
        sceneEnabled = v;
        initialized = true;
    }
    public static void setCachedToken(String t) {
        cachedToken = t;
        PrefsStore.putString(tokenKey, cachedToken);
    }
    public static boolean getEnabledFlag() {
        return enabledFlag;
    }
    public static void setPendingText(String t) {
        pendingText = t;
    }
    public static boolean readFloatWindowFlag() {
        return PrefsStore.getBoolean(floatWindowKey, false);
    }
    public static void saveBrandFlag(boolean v) {
        PrefsStore.putBoolean(brandKey, v);
    }
    public static boolean getSceneEnabled() {
        return sceneEnabled;
    }

    public static boolean isSceneEnabled() {
        return getSceneEnabled();
    }

    public static boolean isLoadedFlag() {
        return getLoadedFlag();
    }

    public static boolean loadedFlag() {
        return getLoadedFlag();
    }

    public static String cachedToken() {
        return getCachedToken();
    }

    /** The crash page reads the login token under this name. */
    public static String getActivityChannel() {
        return getCachedToken();
    }
    public static void setEnabledFlag(boolean v) {
        enabledFlag = v;
    }
    public static String getCachedToken() {
        // A non-empty cached token wins. An empty or null one falls through to the one-time store
        // read.
        if (!TextUtils.isEmpty(cachedToken)) {
            return cachedToken;
        }
        // After the first read needsLoad stays false, so an empty token from the store keeps being
        // returned without another read.
        if (needsLoad) {
            cachedToken = PrefsStore.getString(tokenKey, "");
            needsLoad = false;
        }
        return cachedToken;
    }
}
