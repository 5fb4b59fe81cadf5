package app.lorsano.session;

import app.speech.util.BufferedLog;
import statemachine.action.StateAction;

public class VoiceSourceInitializedAction implements StateAction<VoiceSource.AudioSource> {

	public final VoiceSource voiceSource;

	public VoiceSourceInitializedAction(VoiceSource s) {
		this.voiceSource = s;
	}

	@Override
	public void onEnter(VoiceSource.AudioSource state) throws Exception {
		BufferedLog.current.debug("VoiceSource", "SM>>" + VoiceSource.VoiceSourceState.initialized.toString());
		this.voiceSource.handler.sendEmptyMessageDelayed(1, state.getAudioProcessDelay());
	}

}
