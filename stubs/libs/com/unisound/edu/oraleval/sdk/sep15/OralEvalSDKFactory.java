// Stand-in for the Unisound oral-evaluation SDK's OralEvalSDKFactory: records from the microphone (or reads the given
// PCM file) and scores each word of the reference text by how much voice its share of the recording holds; silence
// scores 0. The result has the SDK's JSON shape (version, lines with scores and words).
package com.unisound.edu.oraleval.sdk.sep15;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class OralEvalSDKFactory {
    public static final int ERROR_CONNECT = -7;
    public static final int ERROR_DEVICE = -1001;
    private static final int RATE = 16000;

    public static class StartConfig {
        private final String text;
        private String audioFile;

        public StartConfig(String text) {
            this.text = text;
        }

        public StartConfig(String text, String audioFile) throws IOException {
            this.text = text;
            if (!new File(audioFile).isFile()) {
                throw new IOException(audioFile);
            }
            this.audioFile = audioFile;
        }

        public void setVadEnable(boolean enable) {
        }

        public void setVadAfterMs(int ms) {
        }

        public void setVadBeforeMs(int ms) {
        }

        public void setOnlineIp(String ip) {
        }

        public void setBufferLog(boolean enable) {
        }

        public void setScoreAdjuest(float adjust) {
        }

        public void setServiceType(String type) {
        }

        public void setUid(String uid) {
        }

        public void setAsyncRecognize(boolean async) {
        }
    }

    public static void setServer(String ip, int port) {
    }

    public static IOralEvalSDK start(Context context, StartConfig config, IOralEvalSDK.ICallback callback) {
        Session session = new Session(new File(context.getCacheDir(), "oraleval.log").getPath(), config, callback);
        new Thread(session::run, "oraleval").start();
        return session;
    }

    static final class Session implements IOralEvalSDK {
        private final String log;
        private final StartConfig config;
        private final ICallback callback;
        private final Handler main = new Handler(Looper.getMainLooper());
        private volatile boolean stopped, cancelled;

        Session(String log, StartConfig config, ICallback callback) {
            this.log = log;
            this.config = config;
            this.callback = callback;
        }

        @Override
        public void stop() {
            stopped = true;
        }

        @Override
        public void cancel() {
            cancelled = true;
        }

        @Override
        public String getLogPath() {
            return log;
        }

        void run() {
            ByteArrayOutputStream pcm = new ByteArrayOutputStream();
            main.post(() -> {
                callback.onStartOralEval();
                callback.onStart(this, 1);
            });
            try {
                if (config.audioFile != null) {
                    try (InputStream in = new FileInputStream(config.audioFile)) {
                        byte[] all = in.readAllBytes();
                        deliver(all, all.length, pcm);
                    }
                } else {
                    record(pcm);
                }
            } catch (Exception e) {
                main.post(() -> callback.onError(this, new SDKError(SDKError.Category.Device, ERROR_DEVICE), OfflineSDKError.NOERROR));
                return;
            }
            if (cancelled) {
                main.post(callback::onCancel);
                return;
            }
            String result = evaluate(config.text, pcm.toByteArray()).toString();
            main.post(() -> callback.onStop(this, result, false, "", EndReason.UserAction));
        }

        /** Reads the microphone at its own pace (a read gives what 100 ms of speech hold) until stopped. */
        private void record(ByteArrayOutputStream pcm) throws Exception {
            int chunk = RATE * 2 / 10;
            AudioRecord mic = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(chunk, AudioRecord.getMinBufferSize(RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)));
            byte[] buf = new byte[chunk];
            long begin = System.currentTimeMillis();
            mic.startRecording();
            try {
                while (!stopped && !cancelled) {
                    int n = mic.read(buf, 0, buf.length);
                    if (n < 0) {
                        throw new IOException("read " + n);
                    }
                    deliver(buf, n, pcm);
                    long due = begin + pcm.size() * 1000L / (RATE * 2);
                    Thread.sleep(Math.max(0, due - System.currentTimeMillis()));
                }
            } finally {
                mic.stop();
                mic.release();
            }
        }

        private void deliver(byte[] buf, int n, ByteArrayOutputStream pcm) {
            byte[] copy = java.util.Arrays.copyOf(buf, n);
            pcm.write(copy, 0, n);
            int volume = (int) Math.min(100, rms(copy, 0, n) / 100);
            main.post(() -> {
                callback.onAudioData(this, copy, 0, copy.length);
                callback.onVolume(this, volume);
            });
        }
    }

    static double rms(byte[] pcm, int from, int to) {
        double sum = 0;
        int n = 0;
        for (int i = from; i + 1 < to; i += 2, n++) {
            int s = (short) ((pcm[i] & 255) | pcm[i + 1] << 8);
            sum += (double) s * s;
        }
        return n == 0 ? 0 : Math.sqrt(sum / n);
    }

    /**
     * The recording is cut into as many equal parts as the reference text has words; a word scores the share of its
     * part's 20 ms frames that hold voice (loudness above a whisper), doubled and capped at 100.
     */
    static JSONObject evaluate(String text, byte[] pcm) {
        try {
            String[] words = text.trim().isEmpty() ? new String[0] : text.trim().split("\\s+");
            JSONArray list = new JSONArray();
            double total = 0;
            int frame = RATE * 2 / 50;
            float seconds = pcm.length / (RATE * 2f);
            for (int w = 0; w < words.length; w++) {
                int from = (int) ((long) pcm.length * w / words.length) & ~1, to = (int) ((long) pcm.length * (w + 1) / words.length) & ~1;
                int frames = 0, voiced = 0;
                for (int f = from; f < to; f += frame, frames++) {
                    if (rms(pcm, f, Math.min(to, f + frame)) > 300) {
                        voiced++;
                    }
                }
                double score = frames == 0 ? 0 : Math.min(100, 200.0 * voiced / frames);
                total += score;
                list.put(new JSONObject().put("text", words[w]).put("score", Math.round(score))
                        .put("begin", seconds * w / words.length).put("end", seconds * (w + 1) / words.length)
                        .put("type", 2).put("volume", Math.min(100, rms(pcm, from, to) / 100)));
            }
            double score = words.length == 0 ? 0 : Math.round(total / words.length);
            JSONObject line = new JSONObject().put("sample", text).put("usertext", text).put("score", score)
                    .put("fluency", score).put("pronunciation", score).put("integrity", score)
                    .put("keysScore", score).put("sentScore", score).put("begin", 0).put("end", seconds).put("words", list);
            return new JSONObject().put("version", "stand-in").put("lines", new JSONArray().put(line));
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
