/*
 * Records microphone audio to a file through one shared MediaRecorder held by the static INSTANCE.
 * start configures and launches a recorder for a path, stopping any earlier one first. stop ends
 * and releases it and stores the elapsed milliseconds, which getDuration later returns.
 */
package app.util;

import android.media.MediaRecorder;

public class AudioRecorder {
    public static AudioRecorder INSTANCE = new AudioRecorder();
    public MediaRecorder recorder;
    public static final int MIN_DURATION_MS = 200;
    public static final int MAX_DURATION_MS = 600;
    public long startTime;
    public int duration;

    public static synchronized AudioRecorder getInstance() {
        return INSTANCE;
    }

    public void start(String path) {
        try {
            if (recorder != null) {
                stop();
            }

            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(path);

            recorder.prepare();
            // The clock starts after prepare, so preparation time is not counted in duration.
            startTime = System.currentTimeMillis();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            // Nulling the recorder after a failure makes getMaxAmplitude return 0 and stop do
            // nothing.
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
        }
    }

    public int getMaxAmplitude() {
        return recorder!=null? recorder.getMaxAmplitude() : 0;
    }

    public synchronized void stop() {
        if (recorder != null) {
            try {
                // Errors from stopping are swallowed so release and the duration update still run.
                recorder.stop();
            } catch (Exception ignored) {}
            recorder.release();
            // Example: a start at 1000 ms and a stop at 1450 ms give a duration of 450.
            duration = (int)(System.currentTimeMillis() - startTime);
            recorder = null;
        }
    }

    public int getDuration() {
        return duration;
    }
}
