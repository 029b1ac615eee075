/*
 * Turns bytes, strings, streams and files into hex text around native digest routines. Strings and
 * whole byte arrays go through nativeDigest. Streams are fed in chunks to a native handle that is
 * freed in a finally block. digestFile wraps digestStream so that file errors give an empty
 * result. toHex and nativeHexDigest both map values through HEX_DIGITS.
 */
package clear.sdk;

import com.qihoo.cleandroid.sdk.plugins.NativeFuncsImpl;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;

public class HashUtils {
    /**
     * Indexed by a 4-bit value from 0 to 15, so toHex and nativeHexDigest both rely on it having
     * exactly sixteen entries.
     */
    public static final char[] HEX_DIGITS = { 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 65, 66, 67, 68, 69, 70 };

    /**
     * Encodes src with the platform default charset before digesting it. A null src throws
     * NullPointerException.
     */
    public static final String md5Hex(final String src) {
        return toHex( nativeDigest(src.getBytes()));
    }
    /**
     * Returns null when either argument is null. Otherwise it keeps only native output bytes from
     * 0 to 15 and turns each into one HEX_DIGITS character, so an output of 1, 20, 15 yields two
     * characters.
     */
    public static final String nativeHexDigest(final byte[] data, final byte[] key) {
        String result = null;
        if (key != null && data != null) {
            final byte data2[] = NativeFuncsImpl.f40021(data, key);
            final StringBuilder builder = new StringBuilder();
            if (data2 != null && data2.length > 0) {
                for (byte b : data2) {
                    if (b >= 0 && b < HEX_DIGITS.length) {
                        builder.append(HEX_DIGITS[b]);
                    }
                }
            }
            result = builder.toString();
        }

        return result;
    }

    public static final byte[] nativeDigest(byte[] bytes) {
        return (bytes == null) ? null : NativeFuncsImpl.f40008(bytes, 0, bytes.length);
    }

    /**
     * Feeds the stream in 8192-byte reads. With isCheckSrcFile true, at most 2560 reads are
     * processed, which is 20,971,520 bytes, before it stops. Returns null when the native result
     * is empty. A zero handle is reported as NoSuchAlgorithmException.
     */
    public static final String digestStream(final InputStream is, final boolean isCheckSrcFile) throws IOException, NoSuchAlgorithmException {
        long handle = 0;
        try {
            handle = NativeFuncsImpl.f40004();
            if (handle == 0) {
                throw new NoSuchAlgorithmException();
            }
            int count = -1, readCount = 0;
            final byte[] buf = new byte[8192];
            // The read runs before the limit check, so the 2561st chunk is taken from the stream
            // but never digested.
            while ((count = is.read(buf)) >= 0 && (!isCheckSrcFile || readCount < 2560)) {
                ++readCount;
                if (count > 0) {
                    NativeFuncsImpl.f40005(handle, buf, 0, count);
                }
            }
            final byte[] out = NativeFuncsImpl.f40006(handle);
            if (out != null && out.length > 0) {
                return toHex(out);
            } else {
                return null;
            }
        } finally {
            if (handle != 0) {
                NativeFuncsImpl.f40007(handle);
            }
        }
    }

    /**
     * Each byte becomes two characters, high nibble first: 0x3C gives HEX_DIGITS[3] and then
     * HEX_DIGITS[12]. A null array gives an empty string.
     */
    public static final String toHex(final byte[] data) {
        final StringBuilder builder = new StringBuilder();
        if (data != null) {
            for (byte b : data) {
                builder.append(HEX_DIGITS[(b & 240) >> 4]);
                builder.append(HEX_DIGITS[b & 15]);
            }
        }
        return builder.toString();
    }

    /**
     * Returns "" when opening or digesting throws, and null when digestStream returns null. The
     * stream is closed in every case.
     */
    public static final String digestFile(final String fileName, final boolean isCheckSrcFile) {
        String ret = "";
        InputStream is = null;
        try {
            is = FileStreams.openInputStream(fileName);
            ret = digestStream(is, isCheckSrcFile);
        } catch (final Throwable t) {
            ret = "";
        } finally {
            closeQuietly(is);
        }
        return ret;
    }

    public static final void closeQuietly(final Closeable is) {
        if (is != null) {
            try {
                is.close();
            } catch (Throwable e) {

            }
        }
    }

}
