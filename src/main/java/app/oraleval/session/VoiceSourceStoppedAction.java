/*
 * Final action of the voice source flow: it sets quit so VoiceSourceHandler drops later messages,
 * releases the audio source, and then reports either the stored error or the end reason to the
 * Arbitrator.
 */
package app.oraleval.session;

import app.EngineException;
import app.speech.util.BufferedLog;
import app.speech.util.ByteUtils;
import au.com.ds.ef.call.ContextHandler;

public class VoiceSourceStoppedAction implements ContextHandler<VoiceSource.AudioSource> {

	public final VoiceSource voiceSource;

	public VoiceSourceStoppedAction(VoiceSource voiceSource) {
		this.voiceSource = voiceSource;
	}

	@Override
	public void call(VoiceSource.AudioSource state) throws Exception {
		BufferedLog.current.debug("VoiceSource", "SM>>" + VoiceSource.VoiceSourceState.stopped.toString());
		this.voiceSource.quit = true;
		state.deinit();
		EngineException error = state._lastError;
		// A stored error, such as one that VoiceSourceInitAction sets on init failure, takes
		// priority over the end reason.
		if (error != null) {
			Arbitrator.instance.onEvent(Arbitrator.ExternalEvent.exVoiceSourceError, ByteUtils.toMap(error, "error"));
		} else {
			Arbitrator.instance.onEvent(Arbitrator.ExternalEvent.exVoiceSourceEnd, ByteUtils.toMap(state._endReason, "reason"));
		}
	}

}
