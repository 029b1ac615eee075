/*
 * Converts between byte arrays and hex text; null input returns null in both directions. toHex
 * looks up two characters per byte in a decoded digit string, high nibble first. fromHex combines
 * character pairs through hexDigitValue, which accepts digits and either letter case and throws
 * RuntimeException on any other character.
 */
package clear.sdk;

import com.obraren.step_obraren.StringDecoder;

public class HexUtils {
    public static String toHex(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder result = new StringBuilder(2 * bytes.length);
        for (byte b : bytes) {
            // b >> 4 sign-extends negative bytes, and masking with 0x0f keeps the index within
            // 0..15. For example, b = -1 (0xFF) gives index 15 for both nibbles.
            result.append(StringDecoder.decode("").charAt((b >> 4) & 0x0f));
            result.append(StringDecoder.decode("").charAt(b & 0x0f));
        }
        return result.toString();
    }

    public static int hexDigitValue(char hexChar) {
        if (hexChar >= '0' && hexChar <= '9') {
            return hexChar - '0';
        }
        if (hexChar >= 'A' && hexChar <= 'F') {
            return hexChar - 'A' + 10;
        }
        if (hexChar >= 'a' && hexChar <= 'f') {
            return hexChar - 'a' + 10;
        }
        throw new RuntimeException(new StringBuilder(StringDecoder.decode(""))
                .append(hexChar).append(StringDecoder.decode("")).toString());
    }

    public static byte[] fromHex(String hexString) {
        if (hexString == null) {
            return null;
        }
        int length = hexString.length();
        byte[] result = new byte[length / 2];
        for (int i = 0; i < length; i += 2) {
            // For example, "3A" yields (3 << 4) | 10 = 58.
            result[i / 2] = (byte) ((hexDigitValue(hexString.charAt(i)) << 4) | hexDigitValue(hexString.charAt(i + 1)));
        }
        return result;
    }
}
