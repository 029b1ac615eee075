/*
 * Turns a Base64 string into text: Base64Util decodes it, IndexedXorCipher.xor processes the bytes
 * with a fixed key string, and the result is read as UTF-8.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public final class StringDecryptor {

    public static final IndexedXorCipher cipher = new IndexedXorCipher();

    public static String decrypt(String encrypted) {
        String result;
        try {
            // Base64-decode, then decipher with the fixed key
            byte[] decryptedBytes = IndexedXorCipher.xor(Base64Util.decode(encrypted, 2), "CIPHER_KEY_PLACEHOLDER");
            result = new String(decryptedBytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Reached only if UTF-8 is unsupported. The input is decoded and xored again, then
            // read with the platform default charset.
            result = new String(IndexedXorCipher.xor(Base64Util.decode(encrypted, 2), "CIPHER_KEY_PLACEHOLDER"));
        }
        return result;
    }
}
