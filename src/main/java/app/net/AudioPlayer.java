/*
 * Plays a raw 16 kHz mono 16-bit PCM file through an AudioTrack on a background thread and reports
 * start, finish and error through a PlayerListener. The play thread posts codes 0, 1 and 2 to
 * PlayerHandler, which calls the listener on the handler's Looper thread. stopPlayback and the
 * play thread share track and stopRequested, and either one may stop and release the track.
 */
package app.net;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Message;

import org.apache.commons.io.IOUtils;

import app.log.CrashReporter;

import java.io.File;
import java.io.FileInputStream;

public class AudioPlayer {

    public static AudioPlayer instance;

    public PlayerListener listener;

    /**
     * The handler is created with the player, so it binds to the Looper of the thread that
     * constructs the player; that thread must have a Looper.
     */
    public PlayerHandler handler = new PlayerHandler();

    public AudioTrack track;

    public Thread playThread;

    public boolean stopRequested;

    public interface PlayerListener {
        void onStart();

        void onFinish();

        void onError(String msg);
    }

    class PlayerHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    listener.onStart();
                    break;
                case 1:
                    listener.onFinish();
                    break;
                case 2:
                    listener.onError("播放录音发生未知错误");
                    break;
            }
        }
    }

    public void play(PlayerListener listener) {
        playFile("", listener);
    }

    /**
     * A new AudioTrack is built on each call, sized to the platform minimum buffer for 16000 Hz
     * mono 16-bit audio. Passing path "" plays the default raw PCM file.
     */
    public void playFile(final String path, PlayerListener listener) {
        this.stopRequested = false;
        this.listener = listener;
        int bufferSize = AudioTrack.getMinBufferSize(AudioPaths.SAMPLE_RATE,
                AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT);
        track = new AudioTrack(AudioManager.STREAM_MUSIC, AudioPaths.SAMPLE_RATE,
                AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT,
                bufferSize, AudioTrack.MODE_STREAM);
        playThread = new Thread(() -> {
            FileInputStream in = null;
            try {
                String audioPath = AudioPaths.getRawPcmPathOr(path);
                File file = new File(audioPath);
                // A missing, non-regular or empty file produces the error callback, and playback
                // never starts.
                if (file.exists() && file.isFile() && file.length() != 0) {
                    byte[] buffer = new byte[1024];
                    in = new FileInputStream(file);
                    handler.sendEmptyMessage(0);
                    track.play();
                    while (!stopRequested) {
                        int bytesRead = in.read(buffer);
                        if (bytesRead == -1) {
                            break;
                        }
                        // stopPlayback may set track to null at any moment, so a local copy is
                        // checked; if the track is gone, the thread returns without a finish
                        // callback.
                        AudioTrack current = track;
                        if (current == null) {
                            return;
                        }
                        current.write(buffer, 0, bytesRead);
                    }
                    // If stopPlayback has already released the track, no finish message is sent,
                    // so a stopped playback never calls onFinish.
                    if (track != null) {
                        try {
                            track.stop();
                        } catch (Exception e) {
                        }
                        try {
                            track.release();
                        } catch (Exception e) {
                        }
                        track = null;
                        IOUtils.closeQuietly(in);
                        handler.sendEmptyMessage(1);
                    }
                } else {
                    handler.sendEmptyMessage(2);
                }
            } catch (Exception e) {
                IOUtils.closeQuietly(in);
                CrashReporter.reportException(e);
                handler.sendEmptyMessage(2);
            } finally {
                IOUtils.closeQuietly(in);
            }
        });
        playThread.start();
    }

    /**
     * Raising stopRequested ends the read loop at its next check. The track is also stopped here,
     * so sound halts at once rather than after the current write.
     */
    public void stopPlayback() {
        try {
            if (playThread != null) {
                stopRequested = true;
                playThread.interrupt();
            }
        } catch (Exception e) {
            CrashReporter.reportException(e);
        }
        try {
            if (track != null) {
                track.stop();
                track.release();
                track = null;
            }
        } catch (Exception e) {
            CrashReporter.reportException(e);
        }

    }
}
