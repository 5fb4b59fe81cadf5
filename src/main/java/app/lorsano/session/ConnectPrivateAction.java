package app.lorsano.session;

import app.listener.ThreadController;
import app.speech.util.AddressPool;
import app.speech.util.BufferedLog;
import lib.flow.state.machine.action.StateAction;

public class ConnectPrivateAction implements StateAction<Arbitrator.ResultState> {
    public final Arbitrator arbitrator;
    public final ThreadController context;
    public ConnectPrivateAction(Arbitrator arbitrator, ThreadController context) {
        this.arbitrator = arbitrator;
        this.context = context;
    }

    @Override
    public void execute(Arbitrator.ResultState arg) throws Exception {
        BufferedLog.current.debug("Arbitrator", "SM>>" + Arbitrator.ArbitratorState.privRunning.toString());

        // Online and offline engines start together. ResultFinisher prefers the online result and
        // falls back to the offline one.
        new OnlinePrivEngine(context, AddressPool.getCurrent().host, AddressPool.getCurrent().port);

        new OfflineEngine(context);
    }
}
