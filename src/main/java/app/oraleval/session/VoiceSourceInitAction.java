/*
 * Entry action that opens the audio source on the given stream, then fires initOk or initFail,
 * storing any error for the stopped action to report. When VAD is enabled in the options, it then
 * builds a VAD and resets the voice-detection state, whether or not initialization succeeded.
 */
package app.oraleval.session;

import app.EngineException;
import app.listener.ThreadController;
import app.speech.util.BufferedLog;
import cn.yunzhisheng.vad.VAD;
import au.com.ds.ef.call.ContextHandler;

import java.io.InputStream;

public class VoiceSourceInitAction implements ContextHandler<VoiceSource.AudioSource> {

	public final VoiceSource voiceSource;
	public final InputStream stream;
	public final ThreadController context;

	public VoiceSourceInitAction(VoiceSource voiceSource, InputStream stream, ThreadController context) {
		this.voiceSource = voiceSource;
		this.stream = stream;
		this.context = context;
	}

	@Override
	public void call(VoiceSource.AudioSource state) throws Exception {
		BufferedLog.current.debug("VoiceSource", "SM>>" + VoiceSource.VoiceSourceState.endpoint.toString());
		EngineException e = state.init(this.stream);
		if (e != null) {
			// The error is stored before the trigger, so the stopped action can find it when it
			// reports.
			state._lastError = e;
			state.trigger(VoiceSource.VoiceSourceEvent.initFail);
		} else {
			state.trigger(VoiceSource.VoiceSourceEvent.initOk);
		}
		// The stored silence limit is floored at 1000, so 600 becomes 1000, while the VAD itself
		// is built with the raw option value.
		if (this.context.getOptions().isVadEnabled()) {
			this.voiceSource.vad = new VAD(this.context.getOptions().getSilenceLimit(), this.context.getOptions().getVadSensitivity());
			VoiceSource.setSilenceLimit(this.voiceSource, this.context.getOptions().getSilenceLimit());
			if (VoiceSource.getSilenceLimit(this.voiceSource) < 1000) {
				VoiceSource.setSilenceLimit(this.voiceSource, 1000);
			}
			// Reset so that detection starts fresh, with no voice seen and no silence counted.
			this.voiceSource.voiceStarted = false;
			VoiceSource.setSilentCount(this.voiceSource, 0);
		}
	}

}
