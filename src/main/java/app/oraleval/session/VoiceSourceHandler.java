/*
 * Dispatches Handler messages for VoiceSource. A start message starts the voice state machine with
 * its audio source as context, and each read tick fires readTick on that source. Messages that
 * arrive after the source has quit are logged and dropped.
 */
package app.oraleval.session;

import android.os.Message;

import app.listener.MessageCallback;
import app.speech.util.BufferedLog;

public class VoiceSourceHandler implements MessageCallback {

	public final VoiceSource voiceSource;

	public VoiceSourceHandler(VoiceSource voiceSource) {
		this.voiceSource = voiceSource;
	}

	@Override
	public void handleMessage(Message msg) {
		if (this.voiceSource.quit) {
			BufferedLog.current.warn("VoiceSource", "received message " + msg.what + " after handler stopped");
			return;
		}
		// Exceptions from starting the flow or from firing readTick are logged here and not
		// rethrown to the Handler.
		try {
			int what = msg.what;
			if (what != VoiceSource.MSG_READ_TICK) {
				switch (what) {
					case VoiceSource.MSG_START:
						this.voiceSource.stateMachine.start(true, this.voiceSource.audioSource);
						return;
					default:
						BufferedLog.current.error("VoiceSource", "unknown msg " + msg.what);
						return;
				}
			} else {
				this.voiceSource.audioSource.trigger(VoiceSource.VoiceSourceEvent.readTick);
				return;
			}
		} catch (Exception ex) {
			BufferedLog.current.error("VoiceSource", "process message " + msg.what, ex);
		}
	}

}
