/*
 * Entry action for the arbitrator's stopped state that tears the session down and hands its
 * outcome to ResultFinisher. It marks the arbitrator cancelled, quits and clears the voice source,
 * copies results, errors, stop reason, URL and callback out of the shared state, shuts down the
 * HTTP, private-protocol and offline engines and the audio store, quits the controller, and only
 * then starts delivery on a fresh thread.
 */
package app.oraleval.session;

import app.EngineException;
import app.OfflineResults;
import app.listener.ThreadController;
import app.speech.util.AudioStore;
import app.speech.util.BufferedLog;
import au.com.ds.ef.call.ContextHandler;

public class StoppedAction implements ContextHandler<Arbitrator.ResultState> {
    public final Arbitrator arbitrator;
    public final ThreadController context;

    public StoppedAction(Arbitrator arbitrator, ThreadController threadController) {
        this.arbitrator = arbitrator;
        this.context = threadController;
    }


    @Override
    public void call(Arbitrator.ResultState arg) throws Exception {
        BufferedLog.current.debug("Arbitrator", "SM>>" + Arbitrator.ArbitratorState.stopped.toString());

        // Set first so ArbitratorHandler drops any message still queued from this session.
        arbitrator.cancelled = true;
        VoiceSource.current.quit();
        VoiceSource.current = null;
        // These values are taken before any engine is quit and are captured in ResultFinisher's
        // final fields.
        EngineException onlineError = arbitrator.state.getOnlineError();
        OfflineResults.ErrorCode offlineError = arbitrator.state.getOfflineError();

        String onlineResult = arbitrator.state.getOnlineResult();
        String offlineResult = arbitrator.state.getOfflineResult();
        OfflineResults.StopReason stopReason = arbitrator.state.getStopReason();

        OfflineResults.ResultCallback callback = context.getState();
        String resultUrl = arbitrator.state.getOnlineUrl();

        // Each static engine slot is quit and cleared only when set, so a later session finds no
        // instance left over.
        if (null != OnlineHttpEngine.instance) {
            OnlineHttpEngine.instance.quit();
            OnlineHttpEngine.instance = null;
        }
        if (null != OnlinePrivEngine.instance) {
            OnlinePrivEngine.instance.quit();
            OnlinePrivEngine.instance = null;
        }
        if (null != OfflineEngine.instance) {
            OfflineEngine.instance.quit();
            OfflineEngine.instance = null;
        }
        AudioStore.instance.release();
        AudioStore.instance = null;
        context.quit();
        new Thread(new ResultFinisher(this, onlineResult, callback, resultUrl, stopReason, offlineResult, onlineError, offlineError)).start();
    }

}
