/*
 * Entry action for the voice source's reading state that handles one frame per entry. It blocks
 * until a whole frame is read, posts the read-tick message, forwards the frame to the arbitrator
 * as opus or raw voice data tagged with the audio session id, and stops the flow at stream end.
 * When a VAD is present it then scans the frame in 10 ms slices and ends the session after too
 * long a silence; a read error is stored on the context and turns into readFail.
 */
package app.oraleval.session;

import app.OfflineResults;
import app.listener.ThreadController;
import app.speech.util.BufferedLog;
import app.speech.util.ByteUtils;
import com.unisound.edu.oraleval.sdk.sep15.utils.SDKErrorException;
import au.com.ds.ef.call.ContextHandler;

import java.util.HashMap;

public class VoiceReadAction implements ContextHandler<VoiceSource.AudioSource> {

    public final VoiceSource voiceSource;
    public final ThreadController context;

    public VoiceReadAction(VoiceSource v, ThreadController t) {
        voiceSource = v;
        context = t;
    }

    @Override
    public void call(VoiceSource.AudioSource arg) throws Exception {
        BufferedLog.current.debug(VoiceSource.TAG, "SM>>" + VoiceSource.VoiceSourceState.reading.toString());
        try {
            final boolean reachEnd;
            // One frame is 6400 bytes, which at 16 kHz 16-bit mono is 200 ms.
            byte[] buffer = new byte[VoiceSource.frameBytes];
            reachEnd = arg.read(buffer); // block operation
            // The tick is posted right after the read, before the frame is forwarded or scanned.
            voiceSource.handler.sendEmptyMessage(VoiceSource.MSG_READ_TICK);

            HashMap<String, Object> event;
            // The two branches differ only in the event type: exOpusData when opus is enabled,
            // exVoiceData otherwise.
            if (VoiceSource.current.opusEnabled) {
                event = ByteUtils.toMap(buffer, "voiceData");
                event.put("audioSessionId", voiceSource.audioSource._audioSessionId);
                Arbitrator.instance.onEvent(Arbitrator.ExternalEvent.exOpusData, event);

                // At stream end the zero-padded last frame has already been forwarded before the
                // stop, and the end reason becomes InputStreamEnd.
                if (reachEnd) {
                    voiceSource.audioSource.setEndReason(OfflineResults.StopReason.InputStreamEnd);
                    arg.trigger(VoiceSource.VoiceSourceEvent.stop);
                    return;
                }
            } else {
                event = ByteUtils.toMap(buffer, "voiceData");
                event.put("audioSessionId", voiceSource.audioSource._audioSessionId);
                Arbitrator.instance.onEvent(Arbitrator.ExternalEvent.exVoiceData, event);

                if (reachEnd) {
                    voiceSource.audioSource.setEndReason(OfflineResults.StopReason.InputStreamEnd);
                    arg.trigger(VoiceSource.VoiceSourceEvent.stop);
                    return;
                }
            }

            // With no VAD the frame is done here and silence never ends the session.
            if (voiceSource.vad == null) {
                return;
            }

            //vad
            int loop = 0;
            // With the 6400-byte frame, the condition admits loop 1 to 20, so 20 slices are
            // checked per frame.
            while (++loop * 320 <= buffer.length) {
                byte[] subArray = new byte[320];
                System.arraycopy(buffer, (loop - 1) * 320, subArray, 0, 320);

                if (subArray.length == 320) {
                    // Each 320-byte slice is 10 ms of audio, which is why the silent count is
                    // multiplied by 10 before it is compared with a limit in milliseconds; a VAD
                    // result of 0 counts as silence, any other as voice.
                    int iRet = voiceSource.vad.process(subArray);
                    if (!voiceSource.voiceStarted) {
                        if (iRet == 0) {
                            // Before any voice the limit is whatever silenceLimit already holds,
                            // 2000 ms by default, so 200 silent slices (ten frames) end the
                            // session with NoVoice.
                            VoiceSource.incrementSilentCount(voiceSource);
                            //到达超时时长，发送结束
                            if (VoiceSource.getSilentCount(voiceSource) * 10 >= VoiceSource.getSilenceLimit(voiceSource)) {
                                voiceSource.audioSource.setEndReason(OfflineResults.StopReason.NoVoice);
                                arg.trigger(VoiceSource.VoiceSourceEvent.stop);
                                return;
                            }
                        } else {
                            // On the first voiced slice the count restarts and the limit is
                            // reloaded from the options, clamped to 20..3000 ms; for example 5000
                            // becomes 3000 (300 slices) and 10 becomes 20 (2 slices).
                            voiceSource.voiceStarted = true;
                            VoiceSource.setSilentCount(voiceSource, 0);
                            VoiceSource.setSilenceLimit(voiceSource, context.getOptions().getSilenceLimit());
                            if (VoiceSource.getSilenceLimit(voiceSource) > 3 * 1000) {
                                VoiceSource.setSilenceLimit(voiceSource, 3 * 1000);
                            }
                            if (VoiceSource.getSilenceLimit(voiceSource) < 2 * 10) {
                                VoiceSource.setSilenceLimit(voiceSource, 2 * 10);
                            }
                        }
                    } else {
                        if (iRet == 0) {
                            VoiceSource.incrementSilentCount(voiceSource);
                            //到达超时时长，发送结束
                            if (VoiceSource.getSilentCount(voiceSource) * 10 >= VoiceSource.getSilenceLimit(voiceSource)) {
                                voiceSource.audioSource.setEndReason(OfflineResults.StopReason.NoVoice);
                                arg.trigger(VoiceSource.VoiceSourceEvent.stop);
                                return;
                            }
                        } else {
                            // Any voiced slice restarts the silence run, so only an unbroken
                            // stretch of silence reaches the limit.
                            VoiceSource.setSilentCount(voiceSource, 0);
                        }
                    }
                }
            }
        } catch (SDKErrorException e) {
            // The SDK error is kept on the context as _lastError before readFail moves the flow to
            // stopped.
            arg._lastError = e.sdkError();
            arg.trigger(VoiceSource.VoiceSourceEvent.readFail);
            BufferedLog.current.error(VoiceSource.TAG, "reading", e.sdkError().cause);
        }
    }

}
