/*
 * Entry action that retries the private protocol on port 80 after a failure: the old private
 * engine is quit and its slot cleared, a new one is opened at a backup host, and a delayed stop
 * check is scheduled when a result is still needed.
 */
package app.oraleval.session;

import app.listener.ThreadController;
import app.speech.util.AddressPool;
import app.speech.util.AudioStore;
import app.speech.util.BufferedLog;
import au.com.ds.ef.call.ContextHandler;

public class SwitchToIpPort2Action implements ContextHandler<Arbitrator.ResultState> {

    public final Arbitrator arbitrator;
    public final ThreadController context;

    public SwitchToIpPort2Action(Arbitrator a, ThreadController t) {
        arbitrator = a;
        context = t;
    }

    @Override
    public void call(Arbitrator.ResultState arg) throws Exception {
        BufferedLog.current.debug("Arbitrator", "SM>>" + Arbitrator.ArbitratorState.privRunning_ip_port2.toString());
        BufferedLog.current.warn("Arbitrator", "switch to ip_port2 from private protocol, caused by:"+arbitrator.state.getOnlineError());
        if (null != OnlinePrivEngine.instance) {
            OnlinePrivEngine.instance.quit();
            OnlinePrivEngine.instance = null;
        }

        // A set Arbitrator.backupIp wins; otherwise the pool picks a backup based on the last
        // socket address recorded in the state.
        if (null == Arbitrator.backupIp) {
            new OnlinePrivEngine(context, AddressPool.pickBackup(arg.getLastSocketAddr()).host, 80);
        } else {
            new OnlinePrivEngine(context, Arbitrator.backupIp, 80);
        }

        if (arg.isNeedResult()) {
            // delay ms for checking timeout
            int delayForCheckingResult = AudioStore.instance.opusStore.getDelay()/6;
            BufferedLog.current.error("Arbitrator", "delay checking result " + delayForCheckingResult);
            // Message 1 makes ArbitratorHandler fire the stop trigger; a 1200 ms store delay, for
            // example, schedules it after 200 ms.
            arbitrator.handler.sendEmptyMessageDelayed(1, delayForCheckingResult);
        }

    }
}
