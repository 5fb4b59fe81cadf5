/*
 * Serializes a frame, made of a type, a set of Entry objects and a raw payload, into one byte
 * array. toBytes writes eight prefix bytes that carry the type and VERSION, then a 4-byte length,
 * a 4-byte entry count, an 8-byte descriptor per entry, the encoded entries in the same order, the
 * payload and two closing bytes. The static helpers write the same prefix and closing bytes into a
 * ByteBuffer, and writeLength fills in the length once the body is in place.
 */
package app.frame;

import app.speech.util.ByteUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Frame {
    public static final int VERSION = 1;
    public static final int TYPE_CONTROL = 17;
    public static final int TYPE_TEXT = 16;
    public static final int TYPE_AUDIO = 224;
    public static final int HEADER_SIZE = 18;
    public static final int FOOTER_SIZE = 18;
    public static final int TRAILER_SIZE = 19;
    /**
     * Entries are held in a HashSet, so their order in the output follows the set's iteration
     * order, not insertion order.
     */
    public Set<Entry> entries;
    public int type;
    public byte[] payload;

    // Writes the frame length into the field at offset 8, then restores the position.
    public static void writeLength(ByteBuffer wrapper) {
        // Example: with the buffer at position 50, the stored value is 50 - 18 + 4 + 2 = 38. Call
        // this only after every body byte and both closing bytes are written.
        int pos = wrapper.position();
        wrapper.position(8);
        ByteUtils.putInt(pos - HEADER_SIZE + 4 + 2, wrapper);
        wrapper.position(pos);
    }

    /**
     * Replaces the contents with clones, so later changes to the caller's entries don't reach this
     * frame. The constructor guarantees that entries is non-null.
     */
    public void setEntries(Set<Entry> entries) {
        this.entries.clear();
        for (Entry e : entries) {
            this.entries.add((Entry) e.clone());
        }
    }

    public Frame(int type, Set<Entry> entries) {
        this(type, entries, new byte[0], 0, 0);
    }

    /**
     * Writes 0x11, the value of TYPE_CONTROL, as the type byte. It then writes zero placeholders
     * for the length field, which writeLength fills later, and for the count field.
     */
    public static void writeHeader(ByteBuffer wrapper) {
        wrapper.put((byte) 0x4D);
        wrapper.put((byte) 0x40);
        wrapper.put((byte) 0x2);
        wrapper.put((byte) VERSION);
        wrapper.put((byte) 0x11);
        wrapper.put((byte) VERSION);
        wrapper.put((byte) 0x00);
        wrapper.put((byte) 0x00);
        wrapper.putInt(0);
        wrapper.putInt(0);
    }

    public static void writeFooter(ByteBuffer wrapper) {
        wrapper.put((byte) 0x21);
        wrapper.put((byte) 0x40);

    }

    public static void writeBytes(ByteBuffer target, byte[] source) {
        target.put(source);

    }

    public byte[] toBytes() {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream(1500);
            out.write(0x4D);
            out.write(0x40);
            out.write(0x2);
            out.write(VERSION);
            // Only the low 8 bits of type are written; all three TYPE constants fit.
            out.write(type);
            out.write(VERSION);
            out.write(0x00);
            out.write(0x00);
            int entriesLength = payload.length;
            List<byte[]> cloned = new ArrayList<byte[]>(entries.size());
            byte[] entryTypes = new byte[entries.size()];
            int index = 0;
            // Worked length: a 10-byte payload and one entry encoding to 5 bytes give 10 + 4 + 8 +
            // 5 = 27, written as 29 to include the two closing bytes. The value therefore counts
            // every byte after the length field, and the whole frame is 41 bytes.
            entriesLength = entriesLength + 4;
            // Each entry is encoded once and its bytes are kept, so the descriptor loop and the
            // data loop use the same order and lengths.
            for (Entry entry : entries) {
                entriesLength += 8;
                byte[] entryData = entry.encode();
                cloned.add(entryData);
                // The key is truncated to its low 8 bits.
                entryTypes[index] = (byte) entry.key;
                entriesLength += entryData.length;
                index += 1;
            }
            ByteUtils.writeInt(entriesLength + 2, out);
            ByteUtils.writeInt(entries.size(), out);
            for (int i = 0; i < cloned.size(); i++) {
                byte[] entryData = (byte[]) cloned.get(i);
                out.write(entryTypes[i]);
                out.write(0x00);
                out.write(0x00);
                out.write(0x00);
                ByteUtils.writeInt(entryData.length, out);

            }
            for (byte[] entryData : cloned) {
                out.write(entryData, 0, entryData.length);
            }
            out.write(payload, 0, payload.length);
            out.write(0x21);
            out.write(0x40);
            out.flush();
            return out.toByteArray();
        } catch (IOException e) {
            // Returns null if writing throws IOException, so callers must check for it.
            return null;
        }
    }

    public Set<Entry> copyEntries() {
        Set<Entry> cloned = new HashSet<Entry>(entries.size());
        for (Entry e : entries) {
            cloned.add((Entry) e.clone());
        }
        return cloned;
    }

    /**
     * Copies length bytes of data starting at offset; an offset or length out of range throws from
     * System.arraycopy. Entries go into a new set but, unlike in setEntries, they are not cloned.
     */
    public Frame(int type, Set<Entry> entries, byte[] data, int offset, int length) {
        this.type = type;
        this.payload = new byte[length];
        System.arraycopy(data, offset, payload, 0, length);
        this.entries = new HashSet<Entry>(entries);
    }
}
