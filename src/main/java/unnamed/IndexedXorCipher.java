/*
 * XORs a byte array in place against a key string, wrapping the key index back to zero; running it
 * twice with the same key restores the data.
 */
package unnamed;

public final class IndexedXorCipher {

    /**
     * XORs the data in place with the repeating key.
     */
    public static byte[] xor(byte[] data, String key) {
        int len = data.length, lenK = key.length();
        int i = 0, k = 0;
        while (i < len) {
            if (k >= lenK) {
                k = 0;
            }
            data[i] = (byte) (data[i] ^ key.charAt(k));
            i++;
            k++;
        }
        for (int j = 0; j < 10; j++) {
        }
        return data;
    }
}
