/*
 * Supplies 16 kHz 16-bit mono audio frames, from a given input stream or from the microphone,
 * through a small state machine fed by a handler obtained from the thread controller. The
 * constructor registers itself as current, builds the flow endpoint, initialized, reading, stopped
 * with an entry action per state, and posts MSG_START. AudioSource is the flow's context: it owns
 * the stream or recorder, reads whole frames with retry and all-zero checks, and records the end
 * reason and last error. quit frees the input and releases the VAD, after which stop events are
 * ignored.
 */
package app.oraleval.session;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import app.EngineException;
import app.OfflineResults;
import app.listener.EventListener;
import app.listener.ThreadController;
import app.speech.util.BufferedLog;

import cn.yunzhisheng.vad.VAD;

import com.unisound.edu.oraleval.sdk.sep15.utils.SDKErrorException;

import au.com.ds.ef.StateEnum;
import au.com.ds.ef.StatefulContext;
import au.com.ds.ef.EasyFlow;
import au.com.ds.ef.FlowBuilder;
import au.com.ds.ef.EventEnum;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class VoiceSource implements EventListener<VoiceSource.VoiceSourceEvent> {
    public static final String TAG = "VoiceSource";
    /**
     * Message codes for the handler made in the constructor; the constructor posts MSG_START and
     * VoiceReadAction posts MSG_READ_TICK after each read.
     */
    public static final int MSG_READ_TICK = 1;
    public static final int MSG_START = 2;

    public enum VoiceSourceEvent implements EventEnum {
        initOk, initFail, readTick, readFail, stop;
    }

    public enum VoiceSourceState implements StateEnum {
        endpoint, initialized, reading, stopped;
    }

    public EasyFlow<AudioSource> stateMachine;
    public Handler handler;
    /**
     * frameBytes is computed once at class load as 200 × 32000 / 1000 = 6400 bytes, so changing
     * frameMs later leaves it and AudioSource.EMPTY unchanged.
     */
    public static int frameMs = 200;     // ms
    public static int frameBytes = frameMs * 32000 / 1000; // 16kHz, 16bit, mono
    public AudioSource audioSource;
    /**
     * Set by the constructor to the newest instance; VoiceReadAction reads opusEnabled through it,
     * and StoppedAction quits and clears it.
     */
    public static VoiceSource current;
    public boolean quit = false;
    /**
     * When null, VoiceReadAction skips silence detection.
     */
    public VAD vad;
    public boolean opusEnabled;
    /**
     * Flips to true on the first voiced VAD slice and is not reset here, so the option-based limit
     * applies for the rest of the session.
     */
    public boolean voiceStarted = false;
    /**
     * Compared against silentCount × 10 because each VAD slice covers 10 ms.
     */
    public int silenceLimit = 2 * 1000; //单句静音时长
    public int silentCount = 0; //静音vad包个数

    /**
     * Static accessors over a given instance's fields; the setters return the value they set.
     */
    public static int getSilenceLimit(VoiceSource v) {
        return v.silenceLimit;
    }

    public static int setSilenceLimit(VoiceSource v, int i) {
        v.silenceLimit = i;
        return i;
    }

    public static int getSilentCount(VoiceSource v) {
        return v.silentCount;
    }

    public static int setSilentCount(VoiceSource v, int i) {
        v.silentCount = i;
        return i;
    }

    /**
     * Post-increment, so the value returned is the count before adding one.
     */
    public static int incrementSilentCount(VoiceSource v) {
        return v.silentCount++;
    }

    @Override
    public void onEvent(VoiceSourceEvent event, HashMap<String, Object> param) {
        if (quit) {
            return;
        }
        // Only stop is acted on, by triggering stop on the audio context; other events are
        // ignored.
        if (event.equals(VoiceSourceEvent.stop)) {
            BufferedLog.current.info("LJ", "VoiceSource stop");
            audioSource.safeTrigger(VoiceSourceEvent.stop);
        }
    }

    public VoiceSource(final ThreadController threadController, InputStream inputStream, boolean enabled) {
        Log.i(TAG, "new " + VoiceSource.class.getSimpleName() + "@ t" + Thread.currentThread().getId() );
        current = this;
        current.opusEnabled = enabled;
        handler = threadController.createHandler(VoiceSource.class.getSimpleName(), new VoiceSourceHandler(this));
        audioSource = new AudioSource();

        // From endpoint, initOk leads to initialized and initFail to stopped; readTick then
        // alternates between initialized and reading, and stop from any of the three non-final
        // states, or readFail while reading, finishes in stopped.
        stateMachine = FlowBuilder.from(VoiceSourceState.endpoint)
                .transit(
                FlowBuilder.on(VoiceSourceEvent.initOk).to(VoiceSourceState.initialized)
                        .transit(
                                FlowBuilder.on(VoiceSourceEvent.readTick).to(VoiceSourceState.reading)
                                        .transit(
                                                FlowBuilder.on(VoiceSourceEvent.readTick).to(VoiceSourceState.initialized),
                                                FlowBuilder.on(VoiceSourceEvent.stop).finish(VoiceSourceState.stopped),
                                                FlowBuilder.on(VoiceSourceEvent.readFail).finish(VoiceSourceState.stopped)
                                        ),
                                FlowBuilder.on(VoiceSourceEvent.stop).finish(VoiceSourceState.stopped)
                        ),
                FlowBuilder.on(VoiceSourceEvent.initFail).finish(VoiceSourceState.stopped),
                FlowBuilder.on(VoiceSourceEvent.stop).finish(VoiceSourceState.stopped)
        );
        // Each state gets its entry action; reading runs VoiceReadAction, which reads one frame
        // per entry.
        stateMachine.whenEnter(VoiceSourceState.endpoint, new VoiceSourceInitAction(this, inputStream, threadController));
        stateMachine.whenEnter(VoiceSourceState.initialized, new VoiceSourceInitializedAction(this));
        stateMachine.whenEnter(VoiceSourceState.stopped, new VoiceSourceStoppedAction(this));
        stateMachine.whenEnter(VoiceSourceState.reading, new VoiceReadAction(this, threadController));
        // MSG_START is posted only after every entry action is registered.
        handler.sendEmptyMessage(MSG_START);
    }

    @Override
    public void quit() {
        BufferedLog.current.info(TAG, "quit VoiceSource");
        quit = true;
        // Frees the stream or recorder; the VAD is released once and its field cleared, so a
        // second quit skips it.
        audioSource.deinit();
        if (null != vad) {
            vad.release();
            vad = null;
        }
    }

    static class AudioSource extends StatefulContext {
        /**
         * Shared zero frame used to pad a short final stream read and to blank the buffer after a
         * failed microphone read.
         */
        public static final byte[] EMPTY = new byte[frameBytes];

        public AudioRecord _ar;
        public InputStream _is;
        public EngineException _lastError;
        /**
         * Defaults to UserAction; VoiceReadAction overwrites it with InputStreamEnd or NoVoice.
         */
        public OfflineResults.StopReason _endReason = OfflineResults.StopReason.UserAction;
        /**
         * Stays -1 until the recorder's session id is read; stream input keeps -1.
         */
        public int _audioSessionId = -1;
        /**
         * Set only when read fills a whole frame; getAudioProcessDelay measures from it.
         */
        public long _lastReadDoneTime;

        public void setEndReason(OfflineResults.StopReason reason) {
            this._endReason = reason;
        }

        /**
         * 麦克风全0数据的剩余检查次数，读到非0数据后置为-1不再检查
         */
        public int allZeroAudioDataCheckCount = 5;
        /**
         * 如果读取录音数据失败，重试的次数
         */
        public int readFailedCheckCount = 3;

        public AudioSource() {
            super("c" + VoiceSource.class.getSimpleName());
        }

        /**
         * Returns null on success and an EngineException instead of throwing. A non-null stream is
         * simply kept and no recorder is made; otherwise a 16 kHz mono 16-bit recorder with a
         * 32000-byte (one-second) buffer is created and started.
         */
        public EngineException init(InputStream inputStream) {
            if (null != inputStream) {
                this._is = inputStream;
                return null;
            }

            try {
                _ar = new AudioRecord(
                        MediaRecorder.AudioSource.DEFAULT,
                        16 * 1000,
                        AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT,
                        16 * 1000 * 2
                );
                // Waits at most two 50 ms sleeps for the recorder to initialize, then starts
                // recording whether or not it did; an IllegalStateException from that start is
                // turned into the Device error below.
                int loops = 2;
                while (_ar.getState() != AudioRecord.STATE_INITIALIZED && loops > 0) {
                    Thread.sleep(50);
                    --loops;
                }
                _ar.startRecording();
                _audioSessionId = -1;
                try {
                    // getAudioSessionId is called through reflection on SDK 16 and later; if that
                    // fails the id stays -1 and init still succeeds.
                    if (_ar != null && Build.VERSION.SDK_INT >= 16) {
                        _audioSessionId = (int) _ar.getClass()
                                .getDeclaredMethod("getAudioSessionId").invoke(_ar);
                    }
                } catch (Exception exx) {
                    BufferedLog.current.error(TAG, "getting audio session id", exx);
                }
            } catch (IllegalStateException ile) {
                return new EngineException(EngineException.ErrorType.Device, -1001, ile);
            } catch (Exception e) {
                return new EngineException(EngineException.ErrorType.Device, -1001, e);
            }
            return null;
        }

        /**
         * Stream input takes precedence: a recorder is stopped and released only when no stream is
         * set, and every close error is ignored.
         */
        public void deinit() {
            if (null != _is) {
                try {
                    _is.close();
                } catch (Exception e) {
                }
                _is = null;
            } else if (null != _ar) {
                try {
                    _ar.stop();
                } catch (Exception e) {
                }
                try {
                    _ar.release();
                } catch (Exception e) {
                }
                _ar = null;
            }
        }

        /**
         * Fills the buffer completely, looping over short reads, and returns true only when the
         * stream ends; the microphone path never returns true and throws SDKErrorException on
         * failure.
         */
        public boolean read(byte buffer[]) throws SDKErrorException {
            int reading = buffer.length;

            while (reading > 0) {
                int ret;
                if (null != _is) {
                    try {
                        ret = _is.read(buffer, buffer.length - reading, reading);
                    } catch (IOException e) {
                        throw new SDKErrorException(
                                new EngineException(EngineException.ErrorType.Device, -1002, e));
                    }
                    // A read of 0 or less counts as end of stream: the unread tail is zero-filled
                    // and true is returned, so the caller still gets a full frame.
                    if (ret <= 0) {
                        BufferedLog.current.info(TAG, "input voice stream ended with read return " + ret);
                        System.arraycopy(EMPTY, 0, buffer, buffer.length - reading, reading);
                        return true;
                    }
                } else {
                        try {
                            ret = _ar.read(buffer, buffer.length - reading, reading);
                            if (ret <= 0) {
                                // readFailedCheckCount is kept across calls: with the default of
                                // 3, the first two failing reads log a warning and the third
                                // throws.
                                if (readFailedCheckCount > 0) {
                                    readFailedCheckCount--;
                                }
                                if (readFailedCheckCount <= 0) {
                                    throw new SDKErrorException(
                                            new EngineException(EngineException.ErrorType.Device, -1001, new RuntimeException("read returns " + ret)));
                                } else {
                                    BufferedLog.current.warn(TAG, "read returns " + ret + " time -" + readFailedCheckCount);
                                    if (ret == -3) {
                                        int val = _ar.getState();
                                        BufferedLog.current.warn(TAG, "audio record status:" + val);

                                        int audioRecordingState = _ar.getRecordingState();
                                        BufferedLog.current.warn(TAG, "is audio recording?" + (audioRecordingState == AudioRecord.RECORDSTATE_RECORDING));
                                    }
                                    // The whole buffer is blanked and ret set to 0, so reading is
                                    // unchanged and the loop tries the same span again.
                                    System.arraycopy(EMPTY, 0, buffer, 0, buffer.length);
                                    ret = 0;
                                }
                            }

                            // Only the bytes from this read are checked, and a failed read has an
                            // empty range, so it also counts as all-zero; five such reads before
                            // the first non-zero one throw, and a non-zero read sets -1, which
                            // ends the check.
                            if (allZeroAudioDataCheckCount > 0) {
                                boolean allZero = true;
                                for (int i = (buffer.length - reading); i < (buffer.length - reading) + ret; i++) {
                                    if (buffer[i] != 0) {
                                        allZero = false;
                                        break;
                                    }
                                }

                                //check 5 calls
                                //read会被多次掉，需要累计次数
                                if (allZero) {
                                    allZeroAudioDataCheckCount--;
                                    if (allZeroAudioDataCheckCount == 0) {
                                        throw new SDKErrorException(
                                                new EngineException(EngineException.ErrorType.Device, -1001, new RuntimeException("all zero data from microphone")));
                                    }
                                } else {
                                    allZeroAudioDataCheckCount = -1;
                                }
                            }
                        } catch (SDKErrorException e) {
                            // Rethrown as is so the catch below does not wrap the SDK error a
                            // second time.
                            throw e;
                        } catch (Exception e) {
                            throw new SDKErrorException(
                                    new EngineException(EngineException.ErrorType.Device, -1001, e));
                        }
                }
                reading -= ret;
            }
            this._lastReadDoneTime = System.currentTimeMillis();

            return false;
        }

        /**
         * Milliseconds left in the current frame period, less 10: 50 ms after the last full read
         * it returns 200 − 50 − 10 = 140, and after more than 200 ms it returns 0.
         */
        public int getAudioProcessDelay() {
            long elapsed = System.currentTimeMillis() - _lastReadDoneTime;
            if (elapsed > frameMs) {
                return 0;
            }
            return (int) (frameMs - elapsed - 10);
        }
    }
}
