package app.net;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VoiceRecorder {

    public interface RecordCallback {
        void onConvertSuccess();

        void onConvertFailure();
    }

    public interface VolumeListener {
        void onVolume(int volume);
    }

    private static final VoiceRecorder INSTANCE = new VoiceRecorder();
    private volatile boolean recording;
    private volatile int session;
    private Thread worker;

    public static VoiceRecorder getInstance() {
        return INSTANCE;
    }

    public synchronized void startRecording(final VolumeListener listener) {
        if (recording) return;
        recording = true;
        final int id = ++session;
        final Thread previous = worker;
        worker = new Thread(() -> record(previous, id, listener));
        worker.start();
    }

    private void record(Thread previous, int id, VolumeListener listener) {
        if (previous != null) {
            try {
                previous.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        int size = AudioRecord.getMinBufferSize(AudioPaths.SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, AudioPaths.SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, Math.max(size, 2048));
        byte[] buffer = new byte[Math.max(size, 2048)];
        try (OutputStream out = new FileOutputStream(AudioPaths.getRawPcmPath())) {
            audioRecord.startRecording();
            while (recording && session == id) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                if (read <= 0) continue;
                out.write(buffer, 0, read);
                if (listener != null) listener.onVolume(volumeOf(buffer, read));
            }
        } catch (IOException | IllegalStateException e) {
            e.printStackTrace();
        } finally {
            synchronized (this) {
                if (session == id) recording = false;
            }
            audioRecord.release();
        }
    }

    private static int volumeOf(byte[] buffer, int length) {
        long sum = 0;
        for (int i = 0; i + 1 < length; i += 2) {
            int sample = (short) ((buffer[i] & 0xff) | (buffer[i + 1] << 8));
            sum += (long) sample * sample;
        }
        double mean = sum / Math.max(1.0, length / 2.0);
        return mean <= 1 ? 0 : (int) (10 * Math.log10(mean) / 3);
    }

    public void stopRecording() {
        recording = false;
    }

    public boolean hasAudio() {
        return new File(AudioPaths.getRawPcmPath()).length() > 0;
    }

    public void convertPcmFile(String pcmPath, String name, RecordCallback callback) {
        convert(pcmPath, AudioPaths.getWavPath(name), callback);
    }

    public void convertPcmFileToTemp(String pcmPath, RecordCallback callback) {
        convert(pcmPath, AudioPaths.getUploadWavPath(), callback);
    }

    private void convert(String pcmPath, String wavPath, RecordCallback callback) {
        File pcm = new File(pcmPath);
        try (InputStream in = new FileInputStream(pcm); OutputStream out = new FileOutputStream(wavPath)) {
            out.write(wavHeader(pcm.length()));
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        } catch (IOException e) {
            callback.onConvertFailure();
            return;
        }
        callback.onConvertSuccess();
    }

    private static byte[] wavHeader(long dataLength) {
        int rate = AudioPaths.SAMPLE_RATE;
        int channels = AudioPaths.MONO_CHANNELS;
        int byteRate = rate * channels * AudioPaths.BYTES_PER_SAMPLE;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt((int) (dataLength + 36)).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) channels).putInt(rate).putInt(byteRate)
                .putShort((short) (channels * AudioPaths.BYTES_PER_SAMPLE)).putShort((short) AudioPaths.BIT_DEPTH);
        b.put("data".getBytes()).putInt((int) dataLength);
        return b.array();
    }
}
