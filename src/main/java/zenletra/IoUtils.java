/*
 * Copies one stream into another in 4096-byte chunks, stopping when read returns zero or a
 * negative count, then flushes the destination.
 */
package zenletra;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class IoUtils {
    public static void copyStream(InputStream from, OutputStream to) throws IOException {
        final byte[] bytes = new byte[0x1000];
        for (;;) {
            int n = from.read(bytes);
            if (n <= 0) break;
            to.write(bytes, 0, n);
        }
        to.flush();
        // caller should close the streams
    }
}
