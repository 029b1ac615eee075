package unnamed;

public final class XorCipher {

    /**
     * XORs the data in place with the repeating key.
     */
    public static byte[] xor(byte[] data, String key) {
        int len = data.length, lenK = key.length();
        for (int i = 0, k = 0; i < len; i++, k++) {
            if (k >= lenK) k = 0;
            data[i] = (byte) (data[i] ^ key.charAt(k));
        }
        return data;
    }
}
