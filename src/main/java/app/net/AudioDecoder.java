/*
 * Decodes the first track whose MIME type starts with "audio/" (or track 0 if there is none)
 * through MediaCodec and writes the decoded bytes, with no container header, to an output file.
 * The constructor opens the extractor and configures and starts the codec at once. startDecoding
 * then hands that codec and extractor to a background DecodeThread, which feeds compressed samples
 * in and drains decoded buffers out until end of stream. That thread releases the codec and the
 * extractor when it ends, so each instance decodes only once.
 */
package app.net;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import app.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * 通过MediaCodec将音频文件解码后写入输出文件
 */
public class AudioDecoder {

    public String sourcePath;
    public String outputPath;
    public String mime;
    public MediaExtractor extractor;
    public MediaFormat format;
    public MediaCodec codec;

    /**
     * Preparation runs here, so a bad source path shows up only as a null codec, which makes
     * startDecoding do nothing.
     */
    public AudioDecoder(String sourceFilePath, String destFilePath) {
        this.outputPath = destFilePath;
        this.sourcePath = sourceFilePath;
        extractor = new MediaExtractor();
        prepareDecoder();
    }

    /**
     * On an IOException from setDataSource or createDecoderByType, the stack trace is printed and
     * codec stays null.
     */
    public void prepareDecoder() {
        try {
            extractor.setDataSource(this.sourcePath);
            // The first audio track is used. getTrackFormat and selectTrack must use the same index, or
            // the codec is configured for a different track than the one being read.
            int trackIndex = 0;
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                String trackMime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                if (trackMime != null && trackMime.startsWith("audio/")) {
                    trackIndex = i;
                    break;
                }
            }
            format = extractor.getTrackFormat(trackIndex);
            extractor.selectTrack(trackIndex);
            mime = format.getString(MediaFormat.KEY_MIME);
            codec = MediaCodec.createDecoderByType(mime);
            codec.configure(format, null, null, 0);
            codec.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing if preparation failed; otherwise decoding runs on a new thread and this call
     * returns at once.
     */
    public void startDecoding() {
        if (codec == null) {
            return;
        }
        new DecodeThread(codec, extractor, outputPath).start();
    }

    private class DecodeThread extends Thread {

        public MediaCodec codec;
        public MediaExtractor extractor;
        public String outputPath;
        public ByteBuffer[] inputBuffers;
        public ByteBuffer[] outputBuffers;

        /**
         * The buffer arrays are fetched once here. Input buffers are then indexed by the ids that
         * dequeueInputBuffer returns, and the output array is fetched again when the codec reports
         * INFO_OUTPUT_BUFFERS_CHANGED.
         */
        public DecodeThread(MediaCodec codec, MediaExtractor extractor, String outputAAC) {
            this.codec = codec;
            this.extractor = extractor;
            this.outputPath = outputAAC;
            inputBuffers = codec.getInputBuffers();
            outputBuffers = codec.getOutputBuffers();
        }

        @Override
        public void run() {
            FileOutputStream fileOutputStream = null;
            try {
                // The two logged timestamps bracket the whole decode.
                Logger.logInfo(System.currentTimeMillis());
                fileOutputStream = new FileOutputStream(new File(outputPath));
                boolean inputDone = false;

                while (true) {
                    // A timeout of 0 does not wait; -1 means no input buffer is free yet, so
                    // output is drained before the loop retries.
                    int inputBufferIndex = inputDone ? -1 : codec.dequeueInputBuffer(0);
                    if (inputBufferIndex >= 0) {
                        ByteBuffer buffer = inputBuffers[inputBufferIndex];
                        int sampleSize = extractor.readSampleData(buffer, 0);
                        // 读完所有采样后结束
                        if (sampleSize == -1) {
                            // A zero-length buffer that carries the end-of-stream flag tells the
                            // codec that no more input follows; inputDone then stops any further
                            // input dequeues.
                            codec.queueInputBuffer(inputBufferIndex, 0, 0, 0,
                                    MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            // The time and flags describe the current sample, so they must be read
                            // before advance moves the extractor to the next one.
                            long presentationTimeUs = extractor.getSampleTime();
                            int flags = extractor.getSampleFlags();
                            extractor.advance();
                            codec.queueInputBuffer(inputBufferIndex, 0,
                                    sampleSize, presentationTimeUs, flags);
                        }
                    }
                    MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                    // At most one output buffer is drained per pass of the loop.
                    int outputBufferIndex = codec.dequeueOutputBuffer(bufferInfo, 0);
                    if (outputBufferIndex >= 0) {
                        // The bufferInfo.size decoded bytes are copied out, and clear resets the
                        // buffer's position and limit before it goes back to the codec.
                        byte[] outData = new byte[bufferInfo.size];
                        outputBuffers[outputBufferIndex].get(outData, 0, outData.length);
                        outputBuffers[outputBufferIndex].clear();
                        fileOutputStream.write(outData);
                        codec.releaseOutputBuffer(outputBufferIndex, false);
                        // Only the buffer flagged end-of-stream ends the loop; the finally block
                        // then releases the codec and the extractor.
                        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            fileOutputStream.flush();
                            fileOutputStream.close();

                            Logger.logInfo(System.currentTimeMillis());
                            return;
                        }
                        continue;
                    }
                    // Other negative results, such as a timeout or a format change, are ignored
                    // and the loop polls again.
                    if (outputBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                        outputBuffers = codec.getOutputBuffers();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // stop is wrapped on its own so that the codec and the extractor are still
                // released if stop throws in the codec's current state.
                try {
                    codec.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                codec.release();
                extractor.release();
            }
        }
    }
}
