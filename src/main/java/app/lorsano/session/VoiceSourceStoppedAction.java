package app.lorsano.session;

import app.EngineException;
import app.speech.util.BufferedLog;
import app.speech.util.ByteUtils;
import statemachine.action.StateAction;

public class VoiceSourceStoppedAction implements StateAction<VoiceSource.AudioSource> {

	public final VoiceSource voiceSource;

	public VoiceSourceStoppedAction(VoiceSource s) {
		this.voiceSource = s;
	}

	@Override
	public void onEnter(VoiceSource.AudioSource state) throws Exception {
		BufferedLog.current.debug("VoiceSource", "SM>>" + VoiceSource.VoiceSourceState.stopped.toString());
		this.voiceSource.quit = true;
		state.deinit();
		EngineException error = state._lastError;
		if (error != null) {
			EventBus.instance.post(EventBus.EventType.exVoiceSourceError, ByteUtils.toMap(error, "error"));
		} else {
			EventBus.instance.post(EventBus.EventType.exVoiceSourceEnd, ByteUtils.toMap(state._endReason, "reason"));
		}
	}

}
