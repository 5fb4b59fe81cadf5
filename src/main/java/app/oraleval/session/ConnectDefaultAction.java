/*
 * State-machine entry action that opens the private-protocol online engine, either at an address
 * carried by the thread controller or at the address pool's current entry.
 */
package app.oraleval.session;

import android.text.TextUtils;

import app.listener.ThreadController;
import app.speech.util.AddressPool;
import app.speech.util.BufferedLog;
import au.com.ds.ef.call.ContextHandler;

public class ConnectDefaultAction implements ContextHandler<Arbitrator.ResultState> {

    public final Arbitrator arbitrator;
    public final ThreadController context;

    public ConnectDefaultAction(Arbitrator arbitrator, ThreadController context) {
        this.arbitrator = arbitrator;
        this.context = context;
    }

    @Override
    public void call(Arbitrator.ResultState arg) throws Exception {
        BufferedLog.current.debug("Arbitrator", "SM>>" + Arbitrator.ArbitratorState.privRunning.toString());
        // The controller's name serves as host and its priority as port only when the name is
        // non-empty and the priority is above zero; with priority 0, for example, the pool's
        // current host and port are used.
        if (!TextUtils.isEmpty(context.getName()) && context.getPriority() > 0) {
            new OnlinePrivEngine(context, context.getName(), context.getPriority());
        } else {
            new OnlinePrivEngine(context, AddressPool.getCurrent().host, AddressPool.getCurrent().port);
        }
    }
}
