/*
 * Allocates native-order direct buffers with limit at capacity; a float buffer of n floats uses 4
 * * n bytes.
 */
package unnamed

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

fun createFloatBuffer(capacity: Int): FloatBuffer {
    return createByteBuffer(4 * capacity).asFloatBuffer()
}

fun createByteBuffer(capacity: Int): ByteBuffer {
    return ByteBuffer.allocateDirect(Byte.SIZE_BYTES * capacity).order(ByteOrder.nativeOrder())
        .also { it.limit(it.capacity()) }
}
