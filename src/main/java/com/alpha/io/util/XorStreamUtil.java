/*
 * Reads a stream to its end and XORs each byte with a repeating key, returning the result, or null
 * on an I/O error. The caller keeps ownership of the stream, which is not closed here.
 */
package com.alpha.io.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * xor解密
 */
public class XorStreamUtil {

    public static byte[] xorStream(InputStream inputStream, byte[] key) {
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            int bytesRead;
            int i = 0;
            while ((bytesRead = inputStream.read()) != -1) {
                byte[] byte_var = new byte[]{(byte) bytesRead};
                byte[] byte_enc = key;
                int len = byte_enc.length;
                for (int j = 0; j < byte_var.length; j++) {
                    // i counts bytes over the whole stream, so the key bytes cycle: with a 3-byte
                    // key, the fifth byte (i = 4) uses key[1].
                    byte_var[j] = (byte) (byte_var[j] ^ byte_enc[i % len]);
                    i++;
                }
                byteArrayOutputStream.write(byte_var);
            }
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            return byteArray;
        } catch (IOException exception) {
        }
        return null;
    }
}
