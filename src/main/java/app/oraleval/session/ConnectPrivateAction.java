/*
 * Entry action that starts two engines on the same thread controller: a private-protocol online
 * engine at the address pool's current host and port, and an offline engine.
 */
package app.oraleval.session;

import app.listener.ThreadController;
import app.speech.util.AddressPool;
import app.speech.util.BufferedLog;
import au.com.ds.ef.call.ContextHandler;

public class ConnectPrivateAction implements ContextHandler<Arbitrator.ResultState> {
    public final Arbitrator arbitrator;
    public final ThreadController context;
    public ConnectPrivateAction(Arbitrator arbitrator, ThreadController context) {
        this.arbitrator = arbitrator;
        this.context = context;
    }

    @Override
    public void call(Arbitrator.ResultState arg) throws Exception {
        BufferedLog.current.debug("Arbitrator", "SM>>" + Arbitrator.ArbitratorState.privRunning.toString());

        // Unlike ConnectDefaultAction, the controller's name and priority are not consulted here.
        new OnlinePrivEngine(context, AddressPool.getCurrent().host, AddressPool.getCurrent().port);

        new OfflineEngine(context);
    }
}
