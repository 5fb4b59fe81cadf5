/*
 * Low-level readers for a binary format: little- and big-endian unsigned integers, tab-terminated
 * byte strings, and strings with a one- or four-byte length prefix. They read from either a
 * DataInput stream or an in-memory array. Length-prefixed strings are decoded with the shared
 * encoding field. Several readers rethrow checked I/O failures through sneakyThrow, so callers get
 * IOException without it being declared.
 */
package app.dict;

import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class DictUtils {
    /**
     * Shared charset for readStringOfLength and decodeString; changing it affects every later
     * read.
     */
    public static String encoding = "utf-8";

    /**
     * Header record, which Dictionary fills in file order: type, id, title, content, num, size,
     * more.
     */
    public static class BasicInfo {
        public long type;
        public long id;
        public String title; // prefixed with a byte --> size of title
        public String more; // prefixed with four bytes --> size of more
        public long content;
        public long num;
        public int size;
    }

    /**
     * One row of the block table: the file location of a compressed index block (indexOffset,
     * indexLength, indexCount entries) and of its compressed data block (dataOffset, dataLength).
     */
    public static class WordInfo {
        public String word;
        public int indexOffset;
        public int indexCount;
        public int indexLength;
        public int dataOffset;
        public int dataLength;
    }

    /**
     * A decoded index row: a word and the offset of its definition inside the decompressed data
     * block.
     */
    public static class IndexEntry {
        public String word;
        public int offset;
    }

    /**
     * Reads bytes up to a tab byte (9) and consumes the tab without returning it. If the stream
     * ends before a tab, readByte throws EOFException.
     */
    public static byte[] readTabTerminated(DataInput inputStream) throws IOException {
        ByteArrayOutputStream wordSoFar = new ByteArrayOutputStream();
        byte nextChar = inputStream.readByte();
        while (nextChar != 9) {
            wordSoFar.write(nextChar);
            nextChar = inputStream.readByte();
        }
        return wordSoFar.toByteArray();
    }

    /**
     * Reads the four bytes at offset as a big-endian unsigned value; bytes 00 00 01 02 give 258.
     */
    public static long readUInt32BE(byte[] in, int offset) {
        int i = offset + 1;
        byte b0 = in[offset];
        byte b1 = in[i];
        int i2 = i + 1;
        byte b2 = in[i2];
        return (long) (((b0 & 0xff) << 24) | ((b1 & 0xff) << 16) | ((b2 & 0xff) << 8) | (in[i2 + 1] & 0xff));
    }

    /**
     * Stream-based little-endian counterpart: bytes 02 01 00 00 give 258.
     */
    public static long readUInt32LE(DataInput inputStream) {
        try {
            byte[] buffer = new byte[4];
            inputStream.readFully(buffer, 0, 4);
            return (long) (((buffer[3] & 0xff) << 24) | ((buffer[2] & 0xff) << 16) | ((buffer[1] & 0xff) << 8) | (buffer[0] & 0xff));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static long readUInt64LE(DataInput inputStream) throws IOException {
        byte[] buffer = new byte[8];
        inputStream.readFully(buffer, 0, 8);
        // Each byte is widened to long before shifting, so the upper four bytes are not lost to
        // int overflow.
        return (((((((((long) (buffer[7] & 0xff)) << 56) | (((long) (buffer[6] & 0xff)) << 48)) | (((long) (buffer[5] & 0xff)) << 40)) | (((long) (buffer[4] & 0xff)) << 32)) | (((long) (buffer[3] & 0xff)) << 24)) | (((long) (buffer[2] & 0xff)) << 16)) | (((long) (255 & buffer[1])) << 8)) | ((long) (buffer[0] & 0xff));
    }

    /**
     * Big-endian value of 1 to 4 bytes with the top two bits of the first byte masked off.
     * Example: bytes 0x41 0x05 with length 2 give shift 8, then (0x41 & 63) << 8 | 5 = 261. A
     * length over 4 returns -1, and a length of 0 returns 0.
     */
    public static long readPackedValue(byte[] in, int offset, int length) {
        if (length > 4) {
            return -1;
        }
        long result = 0;
        int shift = 24 - ((4 - length) * 8);
        int length2 = length;
        int offset2 = offset;
        while (length2 > 0) {
            int offset3 = offset2 + 1;
            int b = in[offset2];
            if (length2 == length) {
                b &= 63;
            }
            result |= (long) ((b & 0xff) << shift);
            shift -= 8;
            length2--;
            offset2 = offset3;
        }
        return result;
    }

    /**
     * Returns the bytes from offset up to the next tab. When the loop ends, i is one past the tab
     * and count is the string length, so the copy starts at tab index minus count. Example: "ab\t"
     * at 0 puts the tab at 2, count 2, and copies bytes 0 and 1. Without a tab the scan runs past
     * the array and throws.
     */
    public static byte[] extractTabTerminated(byte[] in, int offset) {
        byte nextChar;
        int i = offset + 1;
        byte nextChar2 = in[offset];
        int count = 0;
        while (true) {
            nextChar = nextChar2;
            if (nextChar == 9) {
                break;
            }
            count++;
            offset = i;
            nextChar2 = in[i];
            i = offset + 1;
        }
        ByteArrayOutputStream wordSoFar = new ByteArrayOutputStream();
        int i2 = i - 1;
        wordSoFar.write(in, i2 - count, count);
        return wordSoFar.toByteArray();
    }

    /**
     * Reads a four-byte little-endian length, then that many bytes into a fresh buffer of exactly
     * that size.
     */
    public static String readPrefixedString(DataInput inputStream) {
        try {
            int length = (int) readUInt32LE(inputStream);
            return readStringOfLength(inputStream, length, new byte[length]);
        } catch (Exception e) {
            throw e;
        }
    }

    public static String decodeString(byte[] buffer, int offset, int length) throws UnsupportedEncodingException {
        return new String(buffer, offset, length, encoding);
    }

    /**
     * The length is a single byte, and buffer must be at least that long; the header title is read
     * this way with a 256-byte buffer.
     */
    public static String readLengthPrefixedString(DataInput in, byte[] buffer) throws IOException {
        return readStringOfLength(in, (int) in.readByte(), buffer);
    }

    public static String readStringOfLength(DataInput in, int length, byte[] buffer) {
        try {
            in.readFully(buffer, 0, length);
            return new String(buffer, 0, length, encoding);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
