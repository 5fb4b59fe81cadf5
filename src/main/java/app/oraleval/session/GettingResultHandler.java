/*
 * Entry action for gettingResult: it cancels the pending send tick, flushes queued audio, switches
 * the socket to sending the stop frame, and schedules follow-up Handler checks.
 */
package app.oraleval.session;

import app.speech.util.BufferedLog;
import au.com.ds.ef.call.ContextHandler;

public class GettingResultHandler implements ContextHandler<OnlinePrivEngine.PrivSocket> {

	public final OnlinePrivEngine engine;

	public GettingResultHandler(OnlinePrivEngine engine) {
		this.engine = engine;
	}

	@Override
	public void call(OnlinePrivEngine.PrivSocket socket) throws Exception {
		BufferedLog.current.debug(OnlinePrivEngine.TAG, "SM>>" + OnlinePrivEngine.SessionState.gettingResult.toString());
		// Removes message 6 (MSG_SEND_DELAY), so the send tick that SendingVoiceHandler scheduled
		// cannot fire after this state has begun.
		this.engine.handler.removeMessages(6);
		// Writes out audio that is already queued before the stop frame is prepared.
		socket.toSendVoice();
		// Clears the done flag and the buffer, so toStop builds a fresh stop frame instead of
		// returning at once.
		socket.stopSendVoice();
		try {
			// If the stop frame went out only in part, message 7 retries it after 200 ms; message
			// 5 is posted after 200 ms either way; a write failure in toStop ends the flow through
			// getResultFailed.
			if (!socket.toStop()) {
				this.engine.handler.sendEmptyMessageDelayed(7, 200);
			}
			this.engine.handler.sendEmptyMessageDelayed(5, 200);
		} catch (Exception ex) {
			socket.trigger(OnlinePrivEngine.SocketEvent.getResultFailed);
		}
	}

}
