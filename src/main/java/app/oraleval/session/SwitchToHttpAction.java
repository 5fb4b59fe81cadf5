/*
 * Entry action taken when the private protocol fails: it quits the private-protocol engine, starts
 * an HTTP online engine on a chosen host, and schedules the arbitrator's stop check when a result
 * is still wanted.
 */
package app.oraleval.session;

import app.listener.ThreadController;
import app.speech.util.AddressPool;
import app.speech.util.AudioStore;
import app.speech.util.BufferedLog;
import au.com.ds.ef.call.ContextHandler;

public class SwitchToHttpAction implements ContextHandler<Arbitrator.ResultState> {

    public final Arbitrator arbitrator;
    public final ThreadController context;

    public SwitchToHttpAction(Arbitrator arbitrator, ThreadController t) {
        this.arbitrator = arbitrator;
        context = t;
    }

    @Override
    public void call(Arbitrator.ResultState arg) throws Exception {
        BufferedLog.current.debug("Arbitrator", "SM>>" + Arbitrator.ArbitratorState.httpRunning.toString());
        BufferedLog.current.warn("Arbitrator", "switch to http from private protocol, caused by:"+arbitrator.state.getOnlineError());
        if (null != OnlinePrivEngine.instance) {
            OnlinePrivEngine.instance.quit();
        }


            // With the backup option the shared static counter is bumped and used modulo 3, so
            // from a fresh counter successive switches use hosts 1, 2, 0, 1; otherwise a null or
            // blank configured host gives a random pool host and a set one is used as is.
            if (context.getOptions().isUseBackup()) {
                Arbitrator.unusedCounter++;
                new OnlineHttpEngine(context, AddressPool.hostAt(Arbitrator.unusedCounter % 3));
            } else if (null == context.getOptions().getHost()
                    || context.getOptions().getHost().trim().length() <= 0) {
                new OnlineHttpEngine(context, AddressPool.randomHost());
            } else {
                new OnlineHttpEngine(context, context.getOptions().getHost());
            }

        // Any earlier pending stop check is removed so only one is queued.
        arbitrator.handler.removeMessages(1);
        if (arg.isNeedResult()) {
            // The wait is a sixth of the opus store's delay, for example 1200 ms gives a check
            // after 200 ms; message 1 then fires the stop trigger in ArbitratorHandler.
            int delayForCheckingResult = AudioStore.instance.opusStore.getDelay()/6;
            BufferedLog.current.error("Arbitrator", "delay checking result " + delayForCheckingResult);
            arbitrator.handler.sendEmptyMessageDelayed(1, delayForCheckingResult);
        }
    }
}
