/*
 * Loads a native library when the class is first initialized and starts native crash capture into
 * a given directory. If loading threw, init returns false instead of failing. Both string literals
 * are decoded at runtime by decrypt.
 */
package cn.zenbedex.android.bugly;

import android.content.Context;
import android.text.TextUtils;

public class NativeBugly {

    private static boolean soLoaded;

    static {
        try {
            System.loadLibrary(new String(decrypt("055e48595c5b595b515348", 116)));
            soLoaded = true;
        } catch (Throwable ignored) {
        }
    }

    public static boolean init(Context context, String appid, String crashDir) {

        // A null or empty directory is rejected before the load check, so this throws even when
        // native capture is unavailable.
        if (TextUtils.isEmpty(crashDir)) {
            throw new IllegalArgumentException(decrypt("51782d24216c7a3339357975266f79342138316b", 6));
        }

        if (!soLoaded)
            return false;

        int ret = nativeInit(context, appid, crashDir);

        // Only a positive value from the native side counts as success.
        return ret > 0;
    }

    private static native int nativeInit(Context context, String appid, String sdLogPath);

    // 解码十六进制混淆字符串
    private static String decrypt(String hex, int key) {
        try {
            int length = hex.length()/2;
            char[] chars = hex.toCharArray();
            byte[] bytes = new byte[length];
            for(int j = 0; j < length; j++){
                // Each pair of lowercase hex digits becomes one byte, e.g. "a3" gives 10<<4|3 =
                // 163, stored as the byte -93.
                bytes[j] = (byte)("0123456789abcdef".indexOf(chars[j * 2]) << 4 | "0123456789abcdef".indexOf(chars[j * 2 + 1]));
            }
            byte mask = (byte)  (58  ^ key);

            bytes[0] = (byte) (113 ^ bytes[0]);
            byte prev = bytes[0];

            // Each later byte is XORed with the already decoded previous byte and the mask, so
            // bytes must be decoded in order.
            for (int i = 1; i < length; i++) {
                bytes[i] = (byte) ( prev ^ bytes[i] ^ mask);
                prev=  bytes[i];
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
