/*
 * Wraps an input stream and passes its bytes through native functions bound to a handle created
 * from initBytes. fillBuffer reads up to 4096 bytes at a time from the wrapped stream and stores
 * the native output in outputBuffer; read serves that output, and readPos..bufferLimit marks the
 * unread slice. At end of input one final native call drains the remaining output and sets
 * finished, so no further native calls happen. close closes the wrapped stream, releases the
 * handle and zeroes it, after which reads return -1.
 */
package clear.sdk;

import com.qihoo.cleandroid.sdk.plugins.NativeFuncsImpl;
import com.obraren.step_obraren.StringDecoder;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class NativeInflaterStream extends FilterInputStream {
    private long nativeHandle = 0;
    private boolean finished;

    private final byte[] inputBuffer = new byte[4096];
    /**
     * Sixteen bytes larger than the input buffer; every native call writes its output starting at
     * index 0.
     */
    private final byte[] outputBuffer = new byte[4096 + 16];
    /**
     * When readPos equals bufferLimit, no output is buffered and the next read must call
     * fillBuffer.
     */
    private int readPos;
    private int bufferLimit;

    /**
     * Constructs a new {@code NativeInflaterStream} instance.
     *
     * @param in        the underlying {@code InputStream}.
     * @param initBytes the bytes the native handle is created from.
     */
    public NativeInflaterStream(InputStream in, byte[] initBytes) {
        super(in);
        nativeHandle = NativeFuncsImpl.f40011(initBytes);
    }

    @Override
    public int available() {
        // Counts only the output already buffered, not data still in the wrapped stream, so 0 does
        // not mean end of stream.
        return bufferLimit - readPos;
    }

    @Override
    public void close() throws IOException {
        in.close();
        try {
            // Any Throwable from the native release is swallowed, so the handle is still zeroed
            // afterwards.
            NativeFuncsImpl.f40014(nativeHandle);
        } catch (Throwable e) {
        }
        // With the handle at 0, fillBuffer returns false, so reads after close report -1 instead
        // of reaching the native code.
        nativeHandle = 0;
    }

    private boolean fillBuffer() throws IOException {
        if (finished || nativeHandle == 0) {
            return false;
        }
        readPos = 0;
        bufferLimit = 0;
        // One chunk of input can produce no output, so the loop keeps feeding chunks until some
        // output appears or the input ends.
        while (bufferLimit == 0) {
            int byteCount = in.read(inputBuffer);
            if (byteCount == -1) {
                try {
                    // At end of input, this call with no new bytes drains whatever output remains.
                    // The method returns true only if that drain produced bytes.
                    bufferLimit = NativeFuncsImpl.f40013(nativeHandle, outputBuffer, 0);
                } catch (Throwable th) {
                    throw new IOException(StringDecoder.decode(""), th);
                }
                finished = true;
                return bufferLimit != 0;
            }
            try {
                bufferLimit = NativeFuncsImpl.f40012(nativeHandle, inputBuffer, 0, byteCount, outputBuffer, 0);
            } catch (Throwable th) {
                // A failure while processing a chunk surfaces as AssertionError rather than
                // IOException, unlike the drain failure above, so IOException handlers do not
                // catch it.
                throw new AssertionError(th);
            }
        }
        return true;
    }

    /**
     * Returns false.
     *
     * @return Always false.
     */
    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public int read() throws IOException {
        if (in == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        } else if (readPos == bufferLimit && !fillBuffer()) {
            return -1;
        } else {
            byte[] buffer = outputBuffer;
            int pos = readPos;
            readPos = pos + 1;
            // The & 255 mask maps the signed byte to 0..255, so data byte 0xFF returns 255 rather
            // than the -1 end marker.
            return buffer[pos] & 255;
        }
    }

    @Override
    public int read(byte[] buffer, int off, int len) throws IOException {
        if (in == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        } else if (readPos == bufferLimit && !fillBuffer()) {
            return -1;
        } else {
            int remaining = bufferLimit - readPos;
            // Returns at most the currently buffered output, even if more input remains. For
            // example, with 100 bytes buffered and len 4096, the call returns 100.
            if (remaining < len) {
                len = remaining;
            }
            // With a null buffer, the bytes are still consumed and counted, which skipBytes does
            // not rely on but a caller could.
            if (buffer != null) {
                System.arraycopy(outputBuffer, readPos, buffer, off, len);
            }
            readPos += len;
            return len;
        }
    }

    /**
     * Skips up to {@code byteCount} bytes of input data.
     *
     * @param byteCount the maximum number of bytes to skip.
     * @return the actual number of bytes skipped.
     * @throws IOException if an error occurs during skipping data.
     */
    @Override
    public long skip(long byteCount) throws IOException {
        return skipBytes(this, byteCount);
    }

    private static long skipBytes(InputStream inputStream, long byteCount) throws IOException {
        long skipped = 0;
        byte[] skipBuffer = new byte[4096];
        while (skipped < byteCount) {
            // Reads in chunks of at most 4096 bytes; for example, skip(10000) requests 4096, 4096,
            // then 1808.
            int skipThisTime = (int)Math.min(byteCount - skipped, (long)4096);
            int justSkipped = inputStream.read(skipBuffer, 0, skipThisTime);
            if (justSkipped == -1) {
                break;
            }
            skipped += (long)justSkipped;
            // read returns only one buffer's worth per call, so a short read ends the skip early.
            // The result can therefore be below byteCount even when data follows.
            if (justSkipped < skipThisTime) {
                break;
            }
        }
        return skipped;
    }
}
