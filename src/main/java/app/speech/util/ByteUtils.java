/*
 * Converts ints to and from four big-endian bytes over streams, ByteBuffers and arrays, and wraps
 * a single value in a one-entry map.
 */
package app.speech.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;

public class ByteUtils {
    /**
     * Writes the most significant byte first, so 0x01020304 becomes 01 02 03 04.
     * OutputStream.write keeps only the low 8 bits, so sign extension from >> has no effect.
     */
    public static void writeInt(final int i, final OutputStream outputStream) throws IOException {
        outputStream.write((i & 0xFF000000) >> 24);
        outputStream.write((i & 0xFF0000) >> 16);
        outputStream.write((i & 0xFF00) >> 8);
        outputStream.write((i & 0xFF) >> 0);
    }
    public static void putInt(final int i, final ByteBuffer byteBuffer) {
        byteBuffer.put((byte)((i & 0xFF000000) >> 24));
        byteBuffer.put((byte)((i & 0xFF0000) >> 16));
        byteBuffer.put((byte)((i & 0xFF00) >> 8));
        byteBuffer.put((byte)((i & 0xFF) >> 0));
    }
    /**
     * A single read call may return fewer than 4 bytes even before the stream ends, and any short
     * read throws IllegalArgumentException.
     */
    public static int readInt(final InputStream inputStream) throws IOException {
        final byte[] array = new byte[4];
        final int read = inputStream.read(array, 0, 4);
        if (read < 4)
            throw new IllegalArgumentException("stream return " + read + " at trying read 4 bytes");
        return bytesToInt(array, 0);
    }
    /**
     * Consumes four bytes from the buffer's position; if fewer remain, get throws
     * BufferUnderflowException.
     */
    public static int getInt(final ByteBuffer byteBuffer) {
        final byte[] array = new byte[4];
        for (int i = 0; i < 4; ++i)
            array[i] = byteBuffer.get();
        return bytesToInt(array, 0);
    }
    /**
     * Reads array[n] to array[n + 3]; masking with 0xFF stops sign extension, so FF FF FF FE gives
     * -2.
     */
    public static int bytesToInt(final byte[] array, final int n) {
        return ((array[n + 0] & 0xFF) << 24)
                | ((array[n + 1] & 0xFF) << 16)
                | ((array[n + 2] & 0xFF) << 8)
                | ((array[n + 3] & 0xFF) << 0);
    }

    /**
     * Note the argument order: value first, then key.
     */
    public static HashMap<String, Object> toMap(final Object value, final String key) {
        final HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put(key, value);
        return hashMap;
    }
}
