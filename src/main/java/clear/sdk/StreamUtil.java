package clear.sdk;

import java.io.ByteArrayOutputStream;

/**
 * I/O 工具类。
 * <p>
 * 提供缓冲区读写和流处理的通用方法。
 *
 */
public class StreamUtil {

    /**
     * 流处理回调接口。
     * 配合 {@link #readBytes} 使用，通过回调方式处理输入流和输出流。
     */
    public interface StreamProcessor {
        /**
         * 读取输入流。
         *
         * @param input    输入流
         * @param systemOk 调用方传入的标志
         * @return 是否处理成功
         */
        boolean readFrom(Buffers.InputBuffer input, boolean systemOk);

        /**
         * 写入输出流。
         *
         * @param output 输出流
         * @return 是否写入成功
         */
        boolean writeTo(Buffers.OutputBuffer output);
    }

    /**
     * 收集处理器写出的所有字节。
     * <p>
     * 内部调用 {@link #readBytesWithSize} 并使用默认缓冲区大小 8192。
     *
     * @param processor 流处理回调
     * @return 读取到的数据，空或失败时返回 null
     */
    public static byte[] readBytes(StreamProcessor processor) {
        return readBytesWithSize(processor, 8192);
    }

    /**
     * 读取指定缓冲区的数据并交给处理器。
     * <p>
     * 将字节数组包装为输入缓冲区，调用 processor.readFrom() 处理。
     * 处理完成后会关闭缓冲区。
     *
     * @param processor 流处理回调
     * @param data      源字节数组
     * @param offset    起始偏移量
     * @param length    读取长度
     * @return readFrom() 的返回值：true 表示处理成功，false 表示失败
     */
    public static boolean readBuffer(StreamProcessor processor, byte[] data, int offset, int length) {
        if (processor != null) {
            Buffers.InputBuffer buffer = Buffers.InputBuffer.wrap(data, offset, length);
            try {
                return processor.readFrom(buffer, true);
            } catch (Exception e) {
                // 处理异常静默忽略
            } finally {
                if (buffer != null) {
                    buffer.release();
                }
            }
        }
        return false;
    }

    /**
     * 收集处理器写出的所有字节。
     * <p>
     * 使用 ByteArrayOutputStream 和 OutputBuffer 收集数据，
     * 完成后通过 finish() 刷新缓冲区并返回完整数据。
     * 在 finally 块中确保缓冲区被释放。
     *
     * @param processor      流处理回调
     * @param initialBufSize 初始缓冲区大小
     * @return 读取到的数据，空或失败时返回 null
     */
    public static byte[] readBytesWithSize(StreamProcessor processor, int initialBufSize) {
        byte[] result = null;
        Buffers.OutputBuffer outputBuffer = null;

        if (processor != null) {
            try {
                ByteArrayOutputStream byteStream = new ByteArrayOutputStream(initialBufSize);
                outputBuffer = new Buffers.OutputBuffer(byteStream, initialBufSize);

                if (processor.writeTo(outputBuffer)) {
                    outputBuffer.finish();
                    result = byteStream.toByteArray();
                }
            } catch (Exception e) {
                // 静默忽略异常
            } finally {
                if (outputBuffer != null) {
                    outputBuffer.release();
                }
            }
        }
        return result;
    }
}
