/*
 * Entry handler for the connecting state of the private-socket flow. It asks the socket context to
 * connect; an immediate error is stored and fires connectFailed.
 */
package app.oraleval.session;

import app.EngineException;
import app.speech.util.BufferedLog;
import au.com.ds.ef.call.ContextHandler;

public class ConnectAction implements ContextHandler<OnlinePrivEngine.PrivSocket> {
    public final OnlinePrivEngine engine;

    public ConnectAction(OnlinePrivEngine stateContext) {
        this.engine = stateContext;
    }

    @Override
    public void call(OnlinePrivEngine.PrivSocket ctx) throws Exception {
        BufferedLog.current.debug("OnlinePriv", "SM>>" + OnlinePrivEngine.SessionState.connecting.toString());
        EngineException t = ctx.toConnect();
        if (t != null) {
            ctx.setLastError(t);
            ctx.trigger(OnlinePrivEngine.SocketEvent.connectFailed);
        } else {
            // On success the connection is not yet known to be complete, so message 3 is queued to
            // poll it.
            this.engine.handler.sendEmptyMessageDelayed(3, 100L);
        }

    }
}
