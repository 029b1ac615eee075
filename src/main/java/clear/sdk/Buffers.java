package clear.sdk;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The tagged binary buffers the SDK's config messages read and write, over protobuf's coded
 * streams.
 */
public class Buffers {

    public static class ParseException extends RuntimeException {
        ParseException(String message) {
            super(message);
        }

        public static ParseException create() {
            return new ParseException("malformed message");
        }
    }

    public static class InputBuffer {
        private final CodedInputStream in;

        private InputBuffer(CodedInputStream in) {
            this.in = in;
        }

        public static InputBuffer wrap(byte[] data, int offset, int length) {
            return new InputBuffer(CodedInputStream.newInstance(data, offset, length));
        }

        public static int getFieldNumber(int tag) {
            return WireFormat.getTagFieldNumber(tag);
        }

        public int readTag() throws IOException {
            return in.readTag();
        }

        public String readString() throws IOException {
            return in.readString();
        }

        public long readLong() throws IOException {
            return in.readInt64();
        }

        public boolean skipField(int tag) throws IOException {
            return in.skipField(tag);
        }

        public void release() {
        }
    }

    public static class OutputBuffer {
        private final CodedOutputStream out;

        public OutputBuffer(OutputStream stream, int bufferSize) {
            this.out = CodedOutputStream.newInstance(stream, bufferSize);
        }

        public void writeString(int field, String value) throws IOException {
            out.writeString(field, value);
        }

        public void writeInt64(int field, long value) throws IOException {
            out.writeInt64(field, value);
        }

        public void writeInt32(int field, int value) throws IOException {
            out.writeInt32(field, value);
        }

        public void writeMessage(int field, StreamUtil.StreamProcessor message) throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            OutputBuffer nested = new OutputBuffer(bytes, 4096);
            message.writeTo(nested);
            nested.finish();
            out.writeByteArray(field, bytes.toByteArray());
        }

        public void finish() throws IOException {
            out.flush();
        }

        public void release() {
        }
    }
}
