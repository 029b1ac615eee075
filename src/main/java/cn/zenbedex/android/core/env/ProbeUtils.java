package cn.zenbedex.android.core.env;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProbeUtils {
    private static final Pattern PATTERN = Pattern.compile(decode("7e3a564b22275154246d0225275155254d74546b275150202e2f74172f74014d383e4a564b22275154246d0225275155254d74546b275150202e2f74172f74014c1e040215", 123));
    public static String netmaskFromPrefix(int prefixLength) {
        // Prefix 24 gives 0xffffff00, i.e. octets 255, 255, 255, 0, highest first.
        int mask = 0xffffffff << (32 - prefixLength);
        return ((mask >> 24) & 0xFF) + decode("0e", 88) + ((mask >> 16) & 0xFF) + decode("0e", 2) + ((mask >> 8) & 0xFF) + decode("0e", 26) + (mask & 0XFF);
    }

    /**
     * Null and empty input are returned unchanged.
     */
    public static String reverse(String target) {
        if (TextUtils.isEmpty(target)) {
            return target;
        }
        StringBuilder builder = new StringBuilder(target);
        return builder.reverse().toString();
    }

    /**
     * matches() requires the whole string to fit the pattern. A null value throws.
     */
    public static boolean matchesPattern(String value) {
        Matcher matcher = PATTERN.matcher(value);
        return matcher.matches();
    }

    /**
     * The lowest byte comes first, so 0x0100A8C0 yields 192, 168, 0, 1. The 0xFF masks drop the
     * sign bits carried in by the arithmetic shifts.
     */
    public static String intToIp(int i) {
        return (i & 0xFF) + decode("0e", 5) + (i >> 8 & 0xFF) + decode("0e", 14) + (i >> 16 & 0xFF) + decode("0e", 68) + (i >> 24 & 0xFF);
    }

    /**
     * Uses the same chained XOR decoding as the other classes, with this class's constants.
     * Returns an empty string on failure.
     */
    private static String decode(String encoded, int key) {
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                bytes[i] = (byte) ("0123456789abcdef".indexOf(chars[i * 2]) << 4 | "0123456789abcdef".indexOf(chars[i * 2 + 1]));
            }
            byte mask = (byte) (key ^ 55);
            bytes[0] = (byte) (bytes[0] ^ 32);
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
     * Empty tokens are skipped, so "a,,b," split on "," gives [a, b]. Null or empty input gives an
     * empty list. A null or empty separator returns the input as the only token.
     */
    public static List split(String str, String separate) {
        List<String> encodeTokenList = new ArrayList<>();
        if (str == null || str.length() == 0) {
            return encodeTokenList;
        }
        if (separate == null || separate.length() == 0) {
            encodeTokenList.add(str);
            return encodeTokenList;
        }
        if (str.equals(separate)) {
            return encodeTokenList;
        }
        while (true) {
            int index = str.indexOf(separate);
            if (index == -1) {
                break;
            }
            if (index == 0) {
                str = str.substring(index + separate.length());
            } else if (index < 1) {
            } else {
                encodeTokenList.add(str.substring(0, index));
                str = str.substring(index + separate.length());
            }
        }
        // The tail after the last separator is kept only if it has non-whitespace text.
        if (!isBlank(str)) {
            encodeTokenList.add(str);
        }
        return encodeTokenList;
    }

    /**
     * Whitespace-only text counts as blank.
     */
    public static boolean isBlank(String src) {
        return src == null || "".equals(src.trim()) || src.length() == 0;
    }

    /**
     * Unlike isBlank, whitespace-only strings count as content here. A null or empty array is all
     * blank.
     */
    public static boolean isAllBlank(String... data) {
        if (data == null) {
            return true;
        }
        for (String it : data) {
            if (it != null && !"".equals(it) && it.length() > 0) {
                return false;
            }
        }
        return true;
    }
}
