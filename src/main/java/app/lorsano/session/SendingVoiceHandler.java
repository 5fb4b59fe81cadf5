package app.lorsano.session;

import app.speech.util.BufferedLog;
import statemachine.action.StateAction;

public class SendingVoiceHandler implements StateAction<OnlinePrivEngine.PrivSocket> {

	public final OnlinePrivEngine engine;

	public SendingVoiceHandler(OnlinePrivEngine s) {
		this.engine = s;
	}

	@Override
	public void onEnter(OnlinePrivEngine.PrivSocket socket) throws Exception {
		BufferedLog.current.debug(OnlinePrivEngine.TAG, "SM>>" + OnlinePrivEngine.SessionState.sendingVoice.toString());
		this.engine.handler.sendEmptyMessageDelayed(6, 350);
	}

}
