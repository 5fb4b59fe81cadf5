/*
 * Entry handler for the starting state of the private-socket flow. It logs the target and sends
 * the start request through the socket context. The request uses the controller's URL, encoding,
 * evaluation text, mode, type and tag, the engine's host and port, and a new random UUID per call.
 * An immediate error is stored and fires startFailed. Otherwise message 4 is queued.
 */
package app.oraleval.session;

import java.util.UUID;

import app.listener.ThreadController;
import app.EngineException;
import app.speech.util.BufferedLog;
import au.com.ds.ef.call.ContextHandler;

public class StartAction implements ContextHandler<OnlinePrivEngine.PrivSocket> {
    public final OnlinePrivEngine engine;
    public final ThreadController controller;

    public StartAction(OnlinePrivEngine stateContext, ThreadController ctrl) {
        this.engine = stateContext;
        this.controller = ctrl;
    }

    @Override
    public void call(OnlinePrivEngine.PrivSocket ctx) throws Exception {
        BufferedLog.current.debug("OnlinePriv", "SM>>" + OnlinePrivEngine.SessionState.starting.toString());
        BufferedLog.current.debug("OnlinePriv", "SM>>INFO : host-> " + OnlinePrivEngine.getHost(engine) + ":" + OnlinePrivEngine.getPort(engine) + " deviceID-> " + this.controller.getEncoding() + "appkey-> " + this.controller.getTag() + "type-> " + this.controller.getOptions().getType());
        EngineException t = ctx.toStart(this.controller.getUrl(), this.controller.getEncoding(), this.controller.getOptions().getEvalText(), UUID.randomUUID().toString(), this.controller.getTag(), this.controller.getOptions().getEvalMode(), this.controller.getOptions().getType(), OnlinePrivEngine.getHost(engine), OnlinePrivEngine.getPort(engine));
        if (t != null) {
            ctx.setLastError(t);
            ctx.trigger(OnlinePrivEngine.SocketEvent.startFailed);
        } else {
            // 200 ms is the same interval at which the start-response check re-polls, so the first
            // check counts as tick zero.
            this.engine.handler.sendEmptyMessageDelayed(4, 200L);
        }

    }
}
