/*
 * Queues byte arrays passed to write and serves them back in order as an InputStream, splitting
 * the head chunk when a read asks for less than it holds. read returns -1 whenever the queue is
 * empty; markEnded only sets a flag that readers can check through isClosed. Only mark and reset
 * are synchronized.
 */
package app.speech.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;

public class ChunkedInputStream extends InputStream{
    public LinkedList<byte[]> chunks;
    public boolean closed;
    public ChunkedInputStream() {
        this.chunks = new LinkedList<byte[]>();
        this.closed = false;
    }
    public void markEnded() {
        this.closed = true;
    }
    public int available() {
        int n = 0;
        for (final byte[] b : this.chunks)
            n += b.length;
        return n;
    }
    public boolean hasChunks() {
        return this.chunks.size() > 0;
    }
    public boolean isClosed() {
        return this.closed;
    }
    /**
     * Drops unread chunks but leaves the closed flag unchanged.
     */
    public void close() throws IOException {
        this.chunks.clear();
    }
    public synchronized void mark(final int n) {
    }
    public boolean markSupported() {
        return false;
    }
    public int read() throws IOException {
        final byte[] array = new byte[1];
        final int read = this.read(array, 0, 1);
        // Masks to 0 to 255, so a byte of 0xFF is not mistaken for -1.
        if (read == 1) {
            return array[0] & 0xFF;
        }
        return read;
    }
    public int read(final byte[] array) throws IOException {
        return this.read(array, 0, array.length);
    }
    /**
     * Example: with a 10-byte head chunk and chunkSize 4, 4 bytes are copied and a 6-byte
     * remainder becomes the new head.
     */
    public int read(final byte[] array, int offset, int chunkSize) throws IOException {
        if (this.chunks.size() <= 0)
            return -1;
        int copied = 0;
        byte[] chunk;
        while (chunkSize > 0 && this.chunks.size() > 0) {
            chunk = this.chunks.get(0);
            if (chunk.length <= chunkSize) {
                System.arraycopy(chunk, 0, array, offset, chunk.length);
                this.chunks.remove(0);
                chunkSize -= chunk.length;
                offset += chunk.length;
                copied += chunk.length;
            }
            else {
                System.arraycopy(chunk, 0, array, offset, chunkSize);
                final byte[] value = new byte[chunk.length - chunkSize];
                System.arraycopy(chunk, chunkSize, value, 0, chunk.length - chunkSize);
                this.chunks.set(0, value);
                copied += chunkSize;
                chunkSize = 0;
            }
        }
        return copied;
    }
    public synchronized void reset() throws IOException {
        throw new IOException("not supported reset");
    }
    public long skip(final long n) throws IOException {
        throw new IOException("not supported skip");
    }
    public void write(byte[] array, final int n, final int len) {
        // When the whole array is passed from offset 0, it is queued without a copy, so the caller
        // must not change it afterwards.
        if (n != 0 || len < array.length) {
            final byte[] array2 = new byte[len];
            System.arraycopy(array, n, array2, 0, len);
            array = array2;
        }
        this.chunks.add(array);
    }
}
