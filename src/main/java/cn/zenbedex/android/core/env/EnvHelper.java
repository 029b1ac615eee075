package cn.zenbedex.android.core.env;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import cn.zenbedex.android.shell.common.HelperJNI;
import cn.zenbedex.android.shell.inter.InvokeHandler;
import cn.zenbedex.android.core.hook.ConfigItem;
import cn.zenbedex.android.core.config.loader.ConfigLoader;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class EnvHelper {

    private static boolean bSettingCatched = false;

    /**
     * Declared before the KEYS arrays and the static block, so it already exists when register()
     * runs; moved below them, register() would hit a null set.
     */
    private static final HashSet registered = new HashSet();

    public static final String[] KEYS_1 = new String[]{
            decode("656477514a67666d60717b606741416e6f", 88),
            decode("65382b0a163129031d3233", 4),
            decode("6b1e203a0b0b282f0b070a0d05", 58),
            decode("65524177504a5d", 110)
    };

    public static final String[] KEYS_2 = new String[]{
            decode("652033061a252329040e383938", 28),
            decode("6576655352636564656f7f73634f59", 74),
            decode("652d3e1f0e3c3025290302", 17),
            decode("65382b18033c303c1216323f180122353d2d", 4),
            decode("6512012a3b0113080d09383c0a0b0a161b202a0c", 46),
            decode("6577644f5e64766d686c514a606266606e68495a797d", 75),
            decode("6572614a5b6173686d69544f656763656b6d", 78),
            decode("655645736e50766b414347414f49687b585c", 106),
            decode("654152677b444248726e4a56", 125),
            decode("6526351e0f35273c393d1b092d31", 26),
            decode("654a597f6e4148686b444a5d554e49", 118),
            decode("654b587c6449666f40496c6e4140", 119),
            decode("651506302d132921000c1f1a352c0f181000", 41)
    };

    public static final String[] KEYS_3 = new String[]{
            decode("650f1c2b2a160d0a0a043e381f1515", 51)
    };

    public static final String[] KEYS_4 = new String[]{
            decode("6542517562575d5f536b6b5143585d5962674849", 126)
    };

    public static final String[] KEYS_5 = new String[]{
            decode("656b784d586b61636f6b454e6160", 87),
            decode("65495a6f7a4943414d49676c434277714542447e6d4c5b5d", 117)
    };

    public static final String[] KEYS_6 = new String[]{
            decode("612e38213a3534", 3),
            decode("40083f36373d263d3a0f032337223731", 24)
    };

    public static final String[] KEYS_7 = new String[]{
            decode("6f06080c303707080611190205", 58),
            decode("6362615a5d6c6864696e66", 89),
            decode("7119181e09023834191207061513021f09", 55),
            decode("632c29353e252e18152e", 29),
            decode("600e1910111b001b1c373e050016171600", 62),
            decode("66797b7f6c6160534e7f667d79534a7069647f73", 70)
    };

    // collect every key list into the registered set
    static {
        register(KEYS_1);
        register(KEYS_2);
        register(KEYS_3);
        register(KEYS_4);
        register(KEYS_5);
        register(KEYS_6);
        register(KEYS_7);
    }

    /**
     * A null s never matches, so invoke() returns null for a null name before any other check.
     */
    private static boolean contains(String[] v, String s) {
        boolean b = false;
        for (int i = 0; i < v.length; i++) {
            if (v[i].equals(s)) {
                b = true;
                break;
            }
        }
        return b;
    }

    /**
     * Returns null unless the name is one of v's entries, the handler is non-null and the native
     * call yields a value.
     */
    public static Object invoke(String[] v, String object, InvokeHandler callback) {
        if (!contains(v, object)) {
            return null;
        }
        Object result = null;
        Method[] methods = InvokeHandler.class.getMethods();
        if (methods.length > 0 && !TextUtils.isEmpty(object) && callback != null) {
            // The handler's first public method name is passed along with the handler and its
            // interface.
            result = HelperJNI.invoke(43, new Object[]{object, callback, InvokeHandler.class, methods[0].getName()});
            if (result != null) {
                return result;
            }
        }
        return null;
    }


    public static Object invokeKeys1(String s, InvokeHandler callback) {
        return invoke(KEYS_1, s, callback);
    }

    public static Object invokeKeys2(String s, InvokeHandler callback) {
        return invoke(KEYS_2, s, callback);
    }


    public static Object invokeKeys4(String s, InvokeHandler callback) {
        return invoke(KEYS_4, s, callback);
    }

    public static Object invokeKeys5(String s, InvokeHandler callback) {
        return invoke(KEYS_5, s, callback);
    }

    public static Object invokeKeys6(String s, InvokeHandler callback) {
        return invoke(KEYS_6, s, callback);
    }

    public static Object getHelperValue(String s) {
        // Empty or null keys return null without reaching the native call.
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        Object result = HelperJNI.invoke(49, new Object[]{s});
        if (result != null) {
            return result;
        }
        return null;
    }

    /**
     * Returns false for an empty key, a null value, or a null native result.
     */
    public static boolean put(String k, Object v) {
        if (!TextUtils.isEmpty(k) && v != null) {
            Object result = HelperJNI.invoke(48, new Object[]{k, v});
            if (result != null) {
                return (boolean) result;
            }
        }
        return false;
    }

    public static String readSetting(Context context, String key) {
        // The settings tables are scanned once; later calls read only the values cached through
        // put().
        if (!bSettingCatched) {
            HashSet urls = new HashSet();
            urls.add(Settings.Secure.CONTENT_URI);
            urls.add(Settings.System.CONTENT_URI);
            // Settings.Global exists only from API 17.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                urls.add(Settings.Global.CONTENT_URI);
            }
            Iterator it = urls.iterator();
            while (it.hasNext()) {
                Uri uri = (Uri) it.next();
                ContentResolver contentResolver = context.getContentResolver();
                Cursor cursor = null;
                try {
                    cursor = contentResolver.query(uri, new String[]{
                            decode("6c1e1d19", 47),
                            decode("744e544049", 103)
                    }, null, null, null);
                    String key_;
                    String value_;
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            key_ = cursor.getString(cursor.getColumnIndex(decode("6c5a595d", 107)));
                            value_ = cursor.getString(cursor.getColumnIndex(decode("746c76626b", 69)));
                            // Only keys listed in KEYS_7 with a non-empty value are cached, so
                            // other keys read back null unless stored by other means.
                            if (!TextUtils.isEmpty(value_) && contains(KEYS_7, key_)) {
                                put(key_, value_);
                            }
                        }
                    }
                } catch (Throwable t) {

                } finally {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Throwable t) {

                        }
                    }
                }
                // Set even when the query failed or returned no cursor, so the scan is not retried
                // until reset().
                bSettingCatched = true;
            }
        }
        // readSetting(context, key, defValue) falls back to defValue when this returns null.
        return (String) getHelperValue(key);
    }

    public static String readSetting(Context context, String key, String defValue) {
        String value = readSetting(context, key);
        if (value == null) {
            value = defValue;
        }
        return value;
    }

    public static void reset() {
        HelperJNI.invoke(44, null);
        // Clearing the flag makes the next readSetting() scan the settings tables again.
        bSettingCatched = false;
        cn.zenbedex.android.readphone.PhoneInfo.clearCache();
        List items = ConfigLoader.load();
        if (items != null) {
            Iterator it = items.iterator();
            while (it.hasNext()) {
                ((ConfigItem) it.next()).apply();
            }
        }
    }

    private static void register(String[] vs) {
        for (int i = 0; i < vs.length; i++) {
            registered.add(vs[i]);
        }
    }


    // hex-decodes the input, then undoes a chained xor keyed by i
    private static String decode(String in, int i) {
        try {
            String from = "0123456789abcdef";
            int len = in.length() / 2;
            char[] c = in.toCharArray();
            byte[] b = new byte[len];

            for (int idx = 0; idx < len; ++idx) {
                int pos = idx * 2;
                b[idx] = (byte) (from.indexOf(c[pos]) << 4 | from.indexOf(c[pos + 1]));
            }

            // The key is i xor 62; for example, i = 62 gives key 0, so each byte is xored only
            // with the decoded byte before it.
            byte key = (byte) (i ^ 62);
            b[0] ^= 2;
            byte prev = b[0];

            for (int j = 1; j < len; ++j) {
                b[j] ^= prev ^ key;
                prev = b[j];
            }

            return new String(b, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
