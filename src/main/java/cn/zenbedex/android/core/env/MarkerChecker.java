package cn.zenbedex.android.core.env;

import android.text.TextUtils;

public class MarkerChecker {
    private static final String MARKER = decode("1b3e040209041556763e190837220c", 78);

    /**
     * Uses the same chained XOR scheme with this class's own constants. The first byte gets a
     * fixed XOR, and each later byte depends on the previous decoded one. Returns an empty string
     * on failure.
     */
    private static String decode(String encoded, int key) {
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                bytes[i] = (byte) ("0123456789abcdef".indexOf(chars[i * 2]) << 4 | "0123456789abcdef".indexOf(chars[i * 2 + 1 + 1 -1]));
            }
            byte mask = (byte) (key ^ 65);
            bytes[0] = (byte) (bytes[0] ^ 79);
            byte previous = bytes[0];
            for (int i = 1; i < length; i++) {
                bytes[i] = (byte) (bytes[i] ^ mask ^ previous);
                previous = bytes[i];
            }
            String result = new String(bytes, "UTF-8");
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Null or empty input returns false without decoding. Otherwise an occurrence of the decoded
     * text anywhere in the value counts.
     */
    public static boolean containsMarker(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        return value.contains(decode("1b0933353e33226141092e3f00153b", 121));
    }
}
