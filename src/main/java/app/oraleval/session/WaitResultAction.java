/*
 * Entry action for waiting on a result: it posts message 2, which ArbitratorHandler turns into a
 * result request, after 600 ms when the user stopped the session and at once for any other stop
 * reason.
 */
package app.oraleval.session;

import app.OfflineResults;
import app.speech.util.BufferedLog;
import au.com.ds.ef.call.ContextHandler;

public class WaitResultAction implements ContextHandler<Arbitrator.ResultState> {
    public final Arbitrator arbitrator;

    public WaitResultAction(Arbitrator arbitrator) {
        this.arbitrator = arbitrator;
    }

    @Override
    public void call(Arbitrator.ResultState arg) throws Exception {
        BufferedLog.current.debug("Arbitrator", "SM>>" + Arbitrator.ArbitratorState.waittingResult.toString());

        int delay = 0;
        if (arg.getStopReason().equals(OfflineResults.StopReason.UserAction)) {
            delay = 600;
        }
        arbitrator.handler.sendEmptyMessageDelayed(2, delay);
    }
}
