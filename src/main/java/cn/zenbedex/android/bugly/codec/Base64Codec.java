/*
 * Encodes byte arrays into a Base64-style text whose 64-symbol alphabet starts with lowercase
 * letters and swaps two pairs of positions, optionally breaking the output into 76-character
 * lines. A static block builds matching encode and decode tables once at class load. encode then
 * works through whole 3-byte groups, inserts separators at line boundaries, and finishes with '='
 * padding for one or two trailing bytes. Constant strings are stored as hex literals and recovered
 * at runtime by the private decode helper.
 */
package cn.zenbedex.android.bugly.codec;

public class Base64Codec {

    private static final String SEP_TEXT = decode("7530237a24", 30);

    /**
     * Re-decodes the separator on every call and yields null if the charset lookup throws, so each
     * use in encode depends on that lookup succeeding.
     */
    private static byte[] lineSeparatorBytes() {
        byte[] sepbBytes = null;
        try {
            sepbBytes = decode("0a", 69).getBytes(decode("7562712876", 76));
        } catch (Throwable e) {
        }
        return sepbBytes;
    }

    /**
     * Maps a character code to its 6-bit value; the letter, digit, '+' and '/' entries are set
     * below as the inverse of encodeTable.
     */
    private static byte[] decodeTable = new byte[256];
    private static byte[] encodeTable = new byte[64];

    static {

        // Fill in bogus values for illegal characters.
        for (int i = 0; i < 255; i++) {
            decodeTable[i] = -1;
        }
        // set up our decoding table.
        for (int i = 'z'; i >= 'a'; i--) {
            decodeTable[i] = (byte) (i - 'a');
        }

        // a few entries are swapped against the standard alphabet
        decodeTable['p'] = 16;
        decodeTable['q'] = 15;
        for (int i = 'Z'; i >= 'A'; i--) {
            decodeTable[i] = (byte) (i - 'A' + 26);
        }
        decodeTable['J'] = 34;
        decodeTable['I'] = 35;
        for (int i = '9'; i >= '0'; i--) {
            decodeTable[i] = (byte) (i - '0' + 52);
        }
        decodeTable['/'] = 63;
        decodeTable['+'] = 62;

        // Builds the alphabet in the order the decode table assumes: 0-25 lowercase, 26-51
        // uppercase, 52-61 digits, 62 '+', 63 '/'; any change here must be mirrored above.
        int i = 'a';
        for (; i <= 25 + 'a'; i++) {
            encodeTable[i - 'a'] = (byte) (i);
        }
        encodeTable[15] = (byte) 'q';
        encodeTable[16] = (byte) 'p';
        i = 'A';
        for (; i <= 25 + 'A'; i++) {
            encodeTable[i - 'A' + 26] = (byte) i;
        }
        encodeTable[34] = (byte) 'J';
        encodeTable[35] = (byte) 'I';
        i = '0';
        for (; i <= 9 + '0'; i++) {
            encodeTable[i - 48 + 52] = (byte) i;
        }
        encodeTable[62] = (byte) '+';
        encodeTable[63] = (byte) '/';
    }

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
            // Each byte after the first is XORed with the previous decoded byte and key^47, so
            // bytes must be undone in order from the front; the first byte is XORed with 0 and
            // stays as is. An empty literal fails on the first-byte access and ends in the catch,
            // which prints the trace and returns the empty string.
            byte k = (byte) (key ^ 47);
            btArray[0] ^= 0;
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

    public static byte[] encode(byte[] data) {
        return encode(data, false);
    }

    public static byte[] encode(byte[] data, boolean isChunked) {

        // Four characters per started 3-byte group: 5 input bytes give 40 bits, 40 % 24 = 16, so
        // (40/24 + 1) * 4 = 8.
        int encodedLen = ((data.length * 8) % 24 != 0) ? ((data.length * 8) / 24 + 1) * 4
                : (((data.length * 8) / 24) * 4);
        int chunks = 0;
        if (isChunked) {
            // One separator per started 76-character line: 8 encoded characters give ceil(8/76F) =
            // 1, so one separator length is added to the array size.
            chunks = (int) (lineSeparatorBytes().length == 0 ? 0 : Math.ceil(encodedLen / 76F));
            encodedLen += lineSeparatorBytes().length * chunks;
        }

        byte[] out = new byte[encodedLen];

        int index = 0;
        int ch = 0;
        int bitsWritten = 0;
        int i = 0;
        int currentChunk = 0;
        // 76 is a multiple of 4, so line ends fall right after a complete group and the equality
        // check below can match exactly.
        int maxChunkPos = 76;
        for (; i < ((data.length * 8) / 24); i++) {
            int pos = 3 * i;
            int b1 = data[pos];
            int b2 = data[pos + 1];
            int b3 = data[pos + 2];
            // For 'M','a','n' (77, 97, 110) the four indices are 77>>2 = 19, (77&3)<<4 | 97>>4 =
            // 22, (97&0xf)<<2 | 110>>6 = 5 and 110&0x3f = 46.
            ch = ((byte) (b2 & 0xf));
            bitsWritten = ((byte) (b1 & 0x00000003));
            // Java bytes are signed, so shifting a negative byte copies the sign bit; the XOR with
            // 0xc0, 0xf0 or 0xfc clears those copied bits, e.g. b1 = -1 gives -1>>2 = -1, and XOR
            // 0xc0 cast to byte gives 63.
            out[index++] = encodeTable[(byte) ((b1 >> 2) ^ ((b1 < 0) ? 0xc0 : 0))];
            out[index++] = encodeTable[(byte) ((bitsWritten << 4) | ((b2 >> 4) ^ ((b2 < 0) ? 0xf0 : 0)))];
            out[index++] = encodeTable[(byte) ((ch << 2) | ((b3 >> 6) ^ ((b3 < 0) ? 0xfc : 0)))];
            out[index++] = encodeTable[(byte) (b3 & 0x3f)];

            // When a group lands exactly on the current line end, the separator is copied in and
            // the next boundary moves 76 characters plus one separator on: with separator length
            // s, the second line ends at 2*76 + s.
            if (isChunked && index == maxChunkPos) {
                System.arraycopy(lineSeparatorBytes(), 0, out, index, lineSeparatorBytes().length);
                currentChunk++;
                maxChunkPos = (currentChunk + 1) * 76 + lineSeparatorBytes().length * currentChunk;
                index += lineSeparatorBytes().length;
            }
        }

        // i now counts whole groups, so 3*i is the index of the first leftover byte.
        i = 3 * i;
        // One leftover byte yields two characters (its top 6 bits, then its low 2 bits shifted up)
        // plus two '='; two leftover bytes yield three characters plus one '='.
        if ((data.length * 8) % 24 == 8) {
            ch = ((byte) (data[i] & 0x00000003));
            out[index++] = encodeTable[(byte) ((data[i] >> 2) ^ ((data[i] < 0) ? 0xc0 : 0))];
            out[index++] = encodeTable[(byte) (ch << 4)];
            out[index++] = '=';
            out[index++] = (byte) '=';
        } else if ((data.length * 8) % 24 == 16) {
            ch = ((byte) (data[i + 1] & 0xf));
            bitsWritten = ((byte) (data[i] & 0x00000003));
            out[index++] = encodeTable[(byte) ((data[i] >> 2) ^ ((data[i] < 0) ? 0xc0 : 0))];
            out[index++] = encodeTable[(byte) (((data[i + 1] >> 4) ^ ((data[i + 1] < 0) ? 0xf0 : 0)) | (bitsWritten << 4))];
            out[index++] = encodeTable[(byte) (ch << 2)];
            out[index++] = '=';
        }
        // Closes a last line shorter than 76 characters, which the loop never reached, by writing
        // the separator into the final slots of the array.
        if (isChunked && currentChunk < chunks) {
            System.arraycopy(lineSeparatorBytes(), 0, out, out.length - lineSeparatorBytes().length, lineSeparatorBytes().length);
        }

        return out;
    }

}
