/*
 * On entering sendingVoice, posts message 6 (MSG_SEND_DELAY) to the engine's Handler after 350 ms,
 * the same value as SEND_DELAY_MS. GettingResultHandler removes this message when the flow moves
 * on.
 */
package app.oraleval.session;

import app.speech.util.BufferedLog;
import au.com.ds.ef.call.ContextHandler;

public class SendingVoiceHandler implements ContextHandler<OnlinePrivEngine.PrivSocket> {

	public final OnlinePrivEngine engine;

	public SendingVoiceHandler(OnlinePrivEngine engine) {
		this.engine = engine;
	}

	@Override
	public void call(OnlinePrivEngine.PrivSocket socket) throws Exception {
		BufferedLog.current.debug(OnlinePrivEngine.TAG, "SM>>" + OnlinePrivEngine.SessionState.sendingVoice.toString());
		this.engine.handler.sendEmptyMessageDelayed(6, 350);
	}

}
