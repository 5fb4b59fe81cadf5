/*
 * Turns handler messages into arbitrator steps: message 1 fires the stop trigger and message 2
 * requests the result, while anything that arrives after the arbitrator is cancelled is only
 * logged.
 */
package app.oraleval.session;

import android.os.Message;

import app.listener.MessageCallback;
import app.speech.util.BufferedLog;

public class ArbitratorHandler implements MessageCallback {
    public final Arbitrator arbitrator;
    public ArbitratorHandler(Arbitrator a) {
        arbitrator = a;
    }

    @Override
    public void handleMessage( Message msg) {
        // StoppedAction sets cancelled, so messages still queued when the session ends are dropped
        // here.
        if (arbitrator.cancelled) {
            BufferedLog.current.warn("Arbitrator", "received message " + msg.what + " after handler stopped");
            return;
        }
        try {
            switch (msg.what) {
                case 1:
                    arbitrator.state.trigger(Arbitrator.ArbitratorTrigger.stop);
                    break;
                case 2:
                    arbitrator.state.reqResult();
                    break;
                default:
                    BufferedLog.current.error("Arbitrator", "unknown msg "+msg.what);
                    break;
            }
        } catch (Exception e) {
            // A failing step is logged with its message code instead of being rethrown out of
            // handleMessage.
            BufferedLog.current.error("Arbitrator", "process message " + msg.what, e);
        }
    }
}
