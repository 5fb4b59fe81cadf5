/*
 * Entry handler for the dnsing state: it fires dnsOK at once if an address is already resolved,
 * otherwise it queues message 2, which polls resolution every 50 ms.
 */
package app.oraleval.session;

import app.speech.util.BufferedLog;
import au.com.ds.ef.call.ContextHandler;

public class ResolveDnsAction implements ContextHandler<OnlinePrivEngine.PrivSocket> {
    public final OnlinePrivEngine engine;

    public ResolveDnsAction(OnlinePrivEngine stateContext) {
        this.engine = stateContext;
    }

    @Override
    public void call(OnlinePrivEngine.PrivSocket ctx) throws Exception {
        BufferedLog.current.debug("OnlinePriv", "SM>>" + OnlinePrivEngine.SessionState.dnsing.toString());
        if (ctx.resolvedDns() != null) {
            ctx.trigger(OnlinePrivEngine.SocketEvent.dnsOK);
        } else {
            this.engine.handler.sendEmptyMessageDelayed(2, 50L);
        }

    }
}
