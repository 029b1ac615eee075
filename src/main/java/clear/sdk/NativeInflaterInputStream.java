/*
 * An input stream that pushes the wrapped stream's bytes through a native handle and serves the
 * native output from outBuffer. The constructor obtains the handle. fillBuffer reads chunks of up
 * to 4096 bytes and hands each to f40018 until some output appears. At end of input it calls
 * f40019 once to get the last output and marks the stream finished. Both read methods drain
 * outBuffer between readPos and availableLen and refill only when it is empty. close releases the
 * handle and zeroes it, after which fillBuffer refuses to run, so every read returns -1.
 */
package clear.sdk;

import com.qihoo.cleandroid.sdk.plugins.NativeFuncsImpl;
import com.obraren.step_obraren.StringDecoder;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class NativeInflaterInputStream extends FilterInputStream {
    /**
     * Zero means there is no native state, either because creation returned 0 or because close
     * ran; fillBuffer then reports end of data.
     */
    private long nativeHandle;
    private final byte[] inBuffer;
    /**
     * Holds native output; the unread bytes are outBuffer[readPos, availableLen).
     */
    private final byte[] outBuffer;
    private int readPos;
    private int availableLen;
    /**
     * Set after the final f40019 call so that call happens at most once.
     */
    private boolean finished;

    public NativeInflaterInputStream(InputStream in) {
        super(in);

        this.nativeHandle = 0L;
        this.inBuffer = new byte[4096];
        this.outBuffer = new byte[4128];

        this.nativeHandle = NativeFuncsImpl.f40017(false);
    }

    /**
     * Returns true once outBuffer holds at least one fresh byte and false at the end. The loop
     * exists because a chunk may produce no output, so more input must be read.
     */
    private boolean fillBuffer() throws IOException {
        if (this.finished || this.nativeHandle == 0L) {
            return false;
        }

        this.readPos = 0;
        this.availableLen = 0;

        boolean result = true;

        while (this.availableLen == 0) {
            int bytesRead = this.in.read(this.inBuffer);

            if (bytesRead == -1) {
                try {
                    this.availableLen = NativeFuncsImpl.f40019(this.nativeHandle, this.outBuffer, 0);
                } catch (Throwable ex) {
                    String msg = StringDecoder.decode("");
                    throw new IOException(msg, ex);
                }

                this.finished = true;

                // If the final call yields nothing, the method returns false and the caller
                // reports -1.
                boolean hasMoreData = this.availableLen != 0;

                return hasMoreData;
            }

            try {
                this.availableLen = NativeFuncsImpl.f40018(
                    this.nativeHandle, this.inBuffer, 0, bytesRead, this.outBuffer, 0
                );
            } catch (Throwable ex) {
                // Errors from chunk processing surface as AssertionError, not IOException, so a
                // catch of IOException does not see them.
                throw new AssertionError(ex);
            }
        }

        return result;
    }

    /**
     * Skips by reading through the given stream, here the inflater itself, in chunks of at most
     * 4096. It stops on -1 or a short read. Example: skip(5000) with 3000 bytes buffered makes the
     * first read ask for 4096 and get 3000, because read never refills mid-call; that read is
     * short, so the method returns 3000. A count of 0 or less returns 0.
     */
    private static long skipFully(InputStream in, long totalToSkip) throws IOException {
        long skipped = 0L;
        byte[] skipBuffer = new byte[4096];

        while (skipped < totalToSkip) {
            int chunkSize = (int) Math.min(totalToSkip - skipped, skipBuffer.length);
            int bytesRead = in.read(skipBuffer, 0, chunkSize);

            if (bytesRead == -1) {
                break;
            }

            skipped += bytesRead;

            if (bytesRead < chunkSize) {
                break;
            }
        }

        return skipped;
    }

    @Override
    public int available() {
        // Counts only output already buffered, not what the native side or the wrapped stream
        // still holds, so it can be 0 before the end of the stream.
        int remaining = this.availableLen - this.readPos;
        return remaining;
    }

    @Override
    public void close() throws IOException {
        this.in.close();

        try {
            // Errors from the release are ignored; zeroing the handle afterwards makes fillBuffer
            // refuse any further native calls.
            NativeFuncsImpl.f40020(this.nativeHandle);
        } catch (Throwable e) {
        }

        this.nativeHandle = 0L;
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public int read() throws IOException {
        if (this.in == null) {
            String msg = StringDecoder.decode("");
            throw new NullPointerException(msg);
        }

        // Short-circuit evaluation means fillBuffer runs only when every buffered byte has been
        // consumed.
        boolean needsRefill = (this.readPos == this.availableLen) && !fillBuffer();

        int result;

        if (needsRefill) {
            result = -1;
        } else {
            byte b = this.outBuffer[this.readPos++];
            // Masking maps the byte to 0..255, so a 0xFF byte is not mistaken for the -1 end
            // marker.
            result = 255 & b;
        }

        return result;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (this.in == null) {
            String msg = StringDecoder.decode("");
            throw new NullPointerException(msg);
        }

        boolean needsRefill = (this.readPos == this.availableLen) && !fillBuffer();

        int bytesRead;

        if (needsRefill) {
            bytesRead = -1;
        } else {
            int maxReadable = this.availableLen - this.readPos;
            // Copies at most what is already buffered and never refills twice in one call, so the
            // result can be smaller than len.
            int toRead = maxReadable < len ? maxReadable : len;

            // With a null b the bytes are consumed without being copied anywhere.
            if (b != null) {
                System.arraycopy(this.outBuffer, this.readPos, b, off, toRead);
            }

            this.readPos += toRead;
            bytesRead = toRead;
        }

        return bytesRead;
    }

    @Override
    public long skip(long count) throws IOException {
        // Passing this rather than the wrapped stream means the count is of produced output bytes,
        // not input bytes.
        long skipped = skipFully(this, count);
        return skipped;
    }
}
