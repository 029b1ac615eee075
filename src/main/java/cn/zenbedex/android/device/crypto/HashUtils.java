/*
 * Converts bytes to and from hexadecimal text and hashes strings or byte arrays with a message
 * digest. The digest algorithm name and the string charset are decoded at run time by decode. Both
 * digest methods pass the digest output through toHex, so callers get uppercase hex, or an empty
 * string when any step fails.
 */
package cn.zenbedex.android.device.crypto;

import java.security.MessageDigest;

public class HashUtils {

    /**
     * Null gives an empty string. Each byte is masked to the range 0 to 255 and padded to two
     * digits, so byte -1 gives FF and byte 5 gives 05.
     */
    public static String toHex(byte data[]) {

        if (null == data) {
            return "";
        }

        StringBuffer stringBuffer = new StringBuffer();
        for (int n = 0; n < data.length; n++) {
            String tmp = Integer.toHexString(data[n] & 0XFF);
            if (tmp.length() == 1)
                tmp = "0" + tmp;
            stringBuffer.append(tmp.toUpperCase());
        }
        return stringBuffer.toString();
    }

    /**
     * Null or empty input gives null. An odd-length string silently drops its last character, and
     * a non-hex digit makes parseInt throw NumberFormatException.
     */
    public static byte[] fromHex(String data) {
        if (null == data)
            return null;

        if (data.length() < 1)
            return null;

        byte[] result = new byte[data.length() / 2];

        for (int n = 0; n < data.length() / 2; n++) {
            result[n] = (byte) (Integer.parseInt(data.substring(2 * n, 2 * n + 1), 16) * 16 + Integer
                    .parseInt(data.substring(2 * n + 1, 2 * n + 2), 16));
        }

        return result;
    }

    public static String digestString(String data) {
        // The empty default is what callers get when the lookup, the encoding or a null data
        // argument throws, because the exception is ignored.
        String value = "";
        try {
            MessageDigest sha = MessageDigest
                    .getInstance(decode("2b415336455d59", 49));
            sha.update(data.getBytes(decode("2d2e3d443a", 68)));
            value = HashUtils.toHex(sha.digest());
        } catch (Exception e) {
            // nothing
        }
        return value;
    }

    /**
     * Works like digestString but hashes the raw bytes directly. A null array fails inside update,
     * so the method returns an empty string.
     */
    public static String digestBytes(byte[] data) {
        String value = "";
        try {
            MessageDigest sha = MessageDigest
                    .getInstance(decode("2b485a3f4c5450", 56));
            sha.update(data);
            value = HashUtils.toHex(sha.digest());
        } catch (Exception e) {
            // nothing
        }
        return value;
    }
    
    // 解码混淆字符串
    private static String decode(String hex, int len) {
		String val = "";
		try {
			int length = hex.length() / 2;
			char[] array = hex.toCharArray();
			byte[] val1 = new byte[length];
			for (int i = 0; i < length; i++) {
				int k = i * 2;
				val1[i] = (byte) (("0123456789abcdef".indexOf(array[k]) << 4) | "0123456789abcdef".indexOf(array[k + 1]));
			}
			int key = 107 ^ len;
			val1[0] ^= 120;
			byte len_byte = val1[0];
			for (int i = 1; i < length; i++) {
				val1[i] = (byte) (len_byte ^ val1[i] ^ key);
				len_byte = val1[i];
			}
			val = new String(val1, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return val;
	}
}
