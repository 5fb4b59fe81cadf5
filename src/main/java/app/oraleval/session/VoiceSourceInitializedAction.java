/*
 * On entering initialized, schedules the first read tick after the audio source's process delay;
 * VoiceSourceHandler handles each read tick by firing readTick on the source.
 */
package app.oraleval.session;

import app.speech.util.BufferedLog;
import au.com.ds.ef.call.ContextHandler;

public class VoiceSourceInitializedAction implements ContextHandler<VoiceSource.AudioSource> {

	public final VoiceSource voiceSource;

	public VoiceSourceInitializedAction(VoiceSource voiceSource) {
		this.voiceSource = voiceSource;
	}

	@Override
	public void call(VoiceSource.AudioSource state) throws Exception {
		BufferedLog.current.debug("VoiceSource", "SM>>" + VoiceSource.VoiceSourceState.initialized.toString());
		this.voiceSource.handler.sendEmptyMessageDelayed(VoiceSource.MSG_READ_TICK, state.getAudioProcessDelay());
	}

}
