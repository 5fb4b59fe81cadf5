/*
 * Runs on entering the final stopped state and reports the session's outcome to the Arbitrator. A
 * recorded error takes priority and is routed by the last socket event into a dns, connection or
 * other error. With no error, a missing result is reported as a generic Network error. Otherwise
 * the result is sent together with the mp3 URL, the result URL, the resolved address and a port
 * flag.
 */
package app.oraleval.session;

import app.EngineException;
import app.speech.util.BufferedLog;
import app.speech.util.ByteUtils;
import au.com.ds.ef.call.ContextHandler;

import java.util.HashMap;

public class StoppedHandler implements ContextHandler<OnlinePrivEngine.PrivSocket> {

	public final OnlinePrivEngine engine;

	public StoppedHandler(OnlinePrivEngine engine) {
		this.engine = engine;
	}

	@Override
	public void call(OnlinePrivEngine.PrivSocket socket) throws Exception {
		BufferedLog.current.debug(OnlinePrivEngine.TAG, "SM>>" + OnlinePrivEngine.SessionState.stopped.toString());
		// Set first, so that onEvent ignores any external event arriving after the session has
		// ended.
		this.engine.quitting = true;
		if (socket.getLastError() != null) {
			BufferedLog.current.error(OnlinePrivEngine.TAG, "error:" + socket.getLastError(), socket.getLastError().cause);
			HashMap<String, Object> map = ByteUtils.toMap(socket.getLastError(), "error");
			map.put("dns", socket.resolvedDns());
			// true when a non-default port is used
			map.put("port", OnlinePrivEngine.getPort(engine) != 80);
			// The last fired event decides the kind of error: dnsFailed and connectFailed each
			// have their own Arbitrator event, and every other failure is reported as other.
			if (socket.getLastEvent().equals(OnlinePrivEngine.SocketEvent.dnsFailed)) {
				Arbitrator.instance.onEvent(Arbitrator.ExternalEvent.exOnlinePrivError_dns, map);
			} else if (socket.getLastEvent().equals(OnlinePrivEngine.SocketEvent.connectFailed)) {
				Arbitrator.instance.onEvent(Arbitrator.ExternalEvent.exOnlinePrivError_conn, map);
			} else {
				Arbitrator.instance.onEvent(Arbitrator.ExternalEvent.exOnlinePrivError_other, map);
			}
			return;
		}
		// Reached when the flow stopped with neither an error nor a result set, for example if
		// gotResult fired before setResult was called.
		if (socket.getResult() == null) {
			BufferedLog.current.error(OnlinePrivEngine.TAG, "nor error neither result");
			Arbitrator.instance.onEvent(Arbitrator.ExternalEvent.exOnlinePrivError_other, ByteUtils.toMap(new EngineException(EngineException.ErrorType.Network,
					OnlinePrivEngine.ERROR_CODE_GENERIC, new RuntimeException("unknown")), "error"));
			return;
		}
		BufferedLog.current.info(OnlinePrivEngine.TAG, "result:" + socket.getResult());
		HashMap<String, Object> map = ByteUtils.toMap(socket.getResult(), "result");
		map.put("url", socket.getURL());
		map.put("online_result_url", socket.getResultURL());
		map.put("dns", socket.resolvedDns());
		map.put("port", OnlinePrivEngine.getPort(engine) != 80);
		Arbitrator.instance.onEvent(Arbitrator.ExternalEvent.exOnlinePrivResult, map);
	}
}
