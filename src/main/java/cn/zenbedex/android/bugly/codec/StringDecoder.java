/*
 * Holds a header constant recovered at class load from a hex literal, and a helper that closes a
 * stream while swallowing its IOException.
 */
package cn.zenbedex.android.bugly.codec;

import java.io.Closeable;
import java.io.IOException;

public class StringDecoder {

    public static final String HEADER = decode("605354455f", 0);

    // Hex-decodes the literal and undoes its chained XOR.
    private static String decode(String hexString, int key) {
        try {
            byte[] btArray = new byte[hexString.length() / 2];
            char[] chars = hexString.toCharArray();
            for (int i = 0; i < btArray.length; i++) {
                int off = i * 2;
                btArray[i] = (byte) (("0123456789abcdef".indexOf(chars[off]) << 4) | "0123456789abcdef"
                        .indexOf(chars[off + 1]));
            }
            // Each byte after the first is XORed with the previous decoded byte and key^72; the
            // first byte is XORed with 15 before the chain starts. Failures print the trace and
            // return an empty string.
            byte k = (byte) (key ^ 72);
            btArray[0] ^= 15;
            byte prev = btArray[0];
            for (int i = 1; i < btArray.length; i++) {
                btArray[i] ^= prev ^ k;
                prev = btArray[i];
            }
            return new String(btArray, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * A null stream is skipped; only IOException is swallowed, so runtime exceptions from close
     * still reach the caller.
     */
    public static void closeQuietly(Closeable stream) {
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException ioe) {
            // ignore
        }
    }
}
