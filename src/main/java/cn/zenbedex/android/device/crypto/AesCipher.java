/*
 * Encrypts a byte array with a key and returns the ciphertext as uppercase hex text encoded to
 * bytes, and decrypt reverses that path through HashUtils.fromHex. The algorithm, transformation
 * and charset names are stored as hex and recovered at run time by decode, so encrypt and decrypt
 * must decode to matching names for a round trip to work.
 */
package cn.zenbedex.android.device.crypto;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    private static final String PREFIX = decode("0b16055c02", 0);
    private static final String SUFFIX = decode("3f3527", 38);

    /**
     * Returns null for null input and also when any step throws, so a caller cannot tell a bad key
     * from a failed cipher lookup.
     */
    public static byte[] encrypt(byte[] data, byte[] key) {
        if (null == data || null == key)
            return null;
        try {
            SecretKeySpec secKey = new SecretKeySpec(key,
                    decode("3f2c3e", 63));
            Cipher cipher = Cipher.getInstance(decode("3f45573d2b47402c3e5a495127247044414c4648", 86));
            cipher.init(Cipher.ENCRYPT_MODE, secKey);
            byte[] encrypt = cipher.doFinal(data);
            return HashUtils.toHex(encrypt).getBytes(
                    decode("0b11025b05", 7));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Unlike encrypt, failures propagate as exceptions. The data must be the hex text that encrypt
     * produced, because it is parsed two digits at a time back into ciphertext before doFinal.
     */
    public static byte[] decrypt(byte[] data, byte[] key) throws Exception {
        if (null == data || null == key)
            return null;
        SecretKeySpec secKey = new SecretKeySpec(key,
                decode("3f2735", 52));
        Cipher cipher = Cipher.getInstance(decode("3f0a187264080f637115061e686b3f0b0e030907", 25));
        cipher.init(Cipher.DECRYPT_MODE, secKey);
        return cipher.doFinal(HashUtils.fromHex(new String(data,
                decode("0b33207927", 37))));
    }
    
    // 解码混淆字符串
    private static String decode(String hex, int len) {
		// Parses hex pairs into bytes, XORs the first byte with a fixed constant, then XORs each
		// later byte with the byte decoded just before it and a key derived from len. On any error
		// it prints the stack trace and returns an empty string.
		String val = "";
		try {
			int length = hex.length() / 2;
			char[] array = hex.toCharArray();
			byte[] val1 = new byte[length];
			for (int i = 0; i < length; i++) {
				int k = i * 2;
				val1[i] = (byte) (("0123456789abcdef".indexOf(array[k]) << 4) | "0123456789abcdef".indexOf(array[k + 1]));
			}
			int key = 23 ^ len;
			val1[0] ^= 126;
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
