/*
 * Offers an SDK-level check plus two string constants that the static initializer fills at class
 * load by running decode over fixed hex strings, each with its own key.
 */
package cn.zenbedex.android.readphone.compat;

import android.os.Build;

public class DeviceCompat {
    public static final String FIRST_VALUE;
    public static final String SECOND_VALUE;

    public static boolean isSdkAtLeast(int i) {
        return Build.VERSION.SDK_INT >= i;
    }

    // Hex-decodes the input, then undoes a chained XOR keyed by i.
    private static String decode(String str, int i) {
        int length;
        String str2;
        try {
            char[] charArray;
            int length2;
            // Two hex digits make one byte, so a 40-character input gives 20 bytes; an odd
            // trailing character is dropped.
            length = str.length() / 2;
            charArray = str.toCharArray();
            String str3 = "0123456789abcdef";
            byte[] bArr = new byte[length];
            for (length2 = 0; length2 < length; length2++) {
                bArr[length2] = (byte) ((str3.indexOf(charArray[length2 * 2]) << 4) | str3.indexOf(charArray[(length2 * 2) + 1]));
            }
            byte b = (byte) (i ^ 26);
            bArr[0] = (byte) (bArr[0] ^ 73);
            byte b2 = bArr[0];
            for (length2 = 1; length2 < length; length2++) {
                // Chaining uses the previous decoded byte, so bytes must be processed in order
                // from index 1.
                bArr[length2] = (byte) ((bArr[length2] ^ b2) ^ b);
                b2 = bArr[length2];
            }
            str2 = new String(bArr, "UTF-8");
            return str2;
        } catch (Exception e) {
            e.printStackTrace();
            str2 = "";
        }
        return str2;
    }

    static {
        String str = "2842475b504b400713585a5249574d574b4c0d224f4d4b5b4d415141435e4c5b575e4e414f58504b4c";
        int i = 87;
        FIRST_VALUE = decode(str, i);
        str = "2823263a312a216672393b3328362c362a2d6c432e2c2a3a2c2035232b27363f2f202e39312a2d";
        i = 54;
        SECOND_VALUE = decode(str, i);
    }
}
