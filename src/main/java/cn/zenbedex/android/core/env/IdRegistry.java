package cn.zenbedex.android.core.env;

import java.lang.reflect.Method;

/**
 * Reads a system property; "" when it is unset or cannot be read.
 */
public class IdRegistry {

    public static String getProperty(String key) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            Object v = get.invoke(null, key);
            return v == null ? "" : (String) v;
        } catch (Throwable e) {
            return "";
        }
    }
}
