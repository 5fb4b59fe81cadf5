/*
 * Holds the audio of one recording twice: raw PCM chunks in PcmStore, and Opus-encoded,
 * length-prefixed frames in OpusStore. OpusStore.write encodes PCM in 640-byte frames, keeps each
 * framed packet and also passes it to the ThreadController's current state. OpusStreamReader then
 * replays the stored frames as an InputStream. The constructor publishes the newest store through
 * the static instance field. release must be the last call, since it frees the encoder and drops
 * both stores.
 */
package app.speech.util;

import cn.yunzhisheng.oraleval.sdk.OpusEncoder;

import app.listener.ThreadController;
import app.oraleval.session.VoiceSource;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;

public class AudioStore {
    public static final String TAG = "Store";
    public PcmStore pcmStore;
    public OpusStore opusStore;
    public static AudioStore instance;
    /**
     * Afterwards pcmStore and opusStore are null, so any further use of this object throws
     * NullPointerException, even though instance may still point here.
     */
    public void release() {
        this.opusStore.encoder.release();
        this.opusStore.encoder = null;
        this.pcmStore.chunks = null;
        this.opusStore.frames = null;
        this.pcmStore = null;
        this.opusStore = null;
    }
    
    /**
     * StoreType changes behaviour only in PcmStore.get, where an offline read frees the chunk.
     */
    public enum StoreType {
        onlinePriv, onlineHttp, offline
    }

    public AudioStore() {
        AudioStore.instance = this;
        this.pcmStore = new PcmStore();
        this.opusStore = new OpusStore();
    }

    public static class PcmStore {
        public LinkedList<byte[]> chunks;

        public PcmStore() {
            this.chunks = new LinkedList<byte[]>();
        }

        /**
         * An offline read nulls the slot, so each chunk can be read offline only once; a second
         * get for that index returns null. Other types leave the chunk in place.
         */
        public byte[] get(final int index, final StoreType type) {
            final byte[] result = this.chunks.get(index);
            if (type.equals(StoreType.offline))
                this.chunks.set(index, null);
            return result;
        }
        public void write(final byte[] buffered) {
            BufferedLog.current.info("Store", "store " + buffered.length + "pcm");
            this.chunks.add(buffered);
        }
        public int size() {
            return this.chunks.size();
        }
        /**
         * Counts every chunk as VoiceSource.frameBytes long, whatever its real length.
         */
        public int getTotalBytes() {
            return this.chunks.size() * VoiceSource.frameBytes;
        }

        /**
         * Replaces the chunk instead of removing it, so later chunks keep their indexes.
         */
        public void clearChunk(final int index) {
            this.chunks.set(index, new byte[0]);
        }

    }

    public static class OpusStore {
        public LinkedList<byte[]> frames;
        public OpusEncoder encoder;
        /**
         * Sum of all stored framed lengths, each 2-byte prefix included.
         */
        public int totalBytes;
        /**
         * An inner class, so size and get refer to the enclosing OpusStore; position is the index
         * of the next frame to hand out.
         */
        class OpusStreamReader extends InputStream
        {
            public StoreType storeType;
            public int position;
            public OpusStreamReader(StoreType type)
            {
                this.position = 0;
                this.storeType = type;
            }

            @Override
            public int available() throws IOException {
                int length = 0;
                // Sums the lengths of the frames not yet read, prefixes included.
                for (int i = position; i < size(); i++) {
                    length += get(i, this.storeType).length;
                }
                return length;
            }

            @Override
            public int read() throws IOException {
                final byte[] buf = new byte[1];
                final int readCount = this.read(buf);
                byte value = (readCount > 0) ? buf[0] : ((byte)readCount);
                return value;
            }

            // Copies only whole frames that fit into the remaining space.
            @Override
            public int read(final byte[] buffer,int offset,int count) {
                int writeLength = 0;
                while(this.position < size()) {
                    byte[] opusFrame = get(this.position, this.storeType);

                    // A frame larger than the remaining count stops the copy, so a call whose
                    // count is smaller than the next frame returns 0 without advancing.
                    if (count < opusFrame.length) {
                        break;
                    }

                    System.arraycopy(opusFrame, 0, buffer, offset, opusFrame.length);
                    offset += opusFrame.length;
                    count -= opusFrame.length;
                    writeLength += opusFrame.length;
                    this.position++;
                }

                // Example: frames of 42 and 40 bytes with count 100 copy 82 bytes and return 82;
                // the next call starts at the end and returns -1.
                return (writeLength == 0 && count > 0 && this.position >= size()) ? -1 : writeLength;
            }

            @Override
            public void close() throws IOException {

            }
        }

        public OpusStore() {
            this.frames = new LinkedList<byte[]>();
            this.encoder = new OpusEncoder();
            this.totalBytes = 0;
        }

        public byte[] get(final int index, final StoreType type) {
            return this.frames.get(index);
        }

        public void write(final byte[] array, final ThreadController threadController) {
            // encoded is a 1024-byte scratch buffer reused for every frame.
            final byte[] encoded = new byte[1024];
            final byte[] pcmFrame = new byte[640];
            int n = 0;
            // array.length must be a multiple of 640, or the last arraycopy reads past the end and
            // throws. Example: 1280 bytes give two frames.
            for (int i = 0; i < array.length; i += 640) {
                System.arraycopy(array, i, pcmFrame, 0, 640);
                final int encodedLength = this.encoder.encode(pcmFrame, encoded);
                // Each stored frame is a 2-byte little-endian length followed by the encoded data.
                final byte[] buffered = new byte[encodedLength + 2];
                if (buffered.length > 0) {
                    // Example: an encodedLength of 300 (0x012C) stores 0x2C and then 0x01.
                    buffered[0] = (byte)(encodedLength & 0xFF);
                }
                if (buffered.length > 1) {
                    buffered[1] = (byte)((encodedLength & 0xFF00) >> 8);
                }
                System.arraycopy(encoded, 0, buffered, 2, encodedLength);
                n += encodedLength + 2;
                this.frames.add(buffered);
                // Each framed packet goes to the controller's current state as soon as it is
                // encoded, before the next PCM frame is handled.
                threadController.getState().writeFrame(threadController, buffered, 0, buffered.length);
                this.totalBytes += buffered.length;
            }
            BufferedLog.current.info("Store", "store " + n + " opus");
        }

        public int size() {
            return this.frames.size();
        }

        public int getTotalBytes() {
            return this.totalBytes;
        }

        /**
         * Gives 20 per stored frame; for example, 50 frames give 1000.
         */
        public int getDelay() {
            return this.frames.size() * 20;
        }
    }
}
