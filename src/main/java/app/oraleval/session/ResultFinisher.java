/*
 * Delivers a finished session's outcome to the result callback along one of three paths: the
 * online result, the offline result, or both errors when neither result exists. StoppedAction
 * gathers these values and runs this on a new thread after the engines are shut down.
 */
package app.oraleval.session;

import android.text.TextUtils;

import app.EngineException;
import app.OfflineResults;

public class ResultFinisher implements Runnable {
    public final StoppedAction owner;
    public final OfflineResults.ResultCallback callback;
    public final OfflineResults.ErrorCode offlineError;
    public final EngineException onlineError;
    public final OfflineResults.StopReason stopReason;
    public final String offlineResult;
    public final String onlineResult;
    public final String resultUrl;

    public ResultFinisher(StoppedAction stoppedAction, String onlineResult, OfflineResults.ResultCallback callback, String resultUrl, OfflineResults.StopReason stopReason, String offlineResult, EngineException onlineError, OfflineResults.ErrorCode offlineError) {
        this.owner = stoppedAction;
        this.onlineResult = onlineResult;
        this.callback = callback;
        this.resultUrl = resultUrl;
        this.stopReason = stopReason;
        this.offlineResult = offlineResult;
        this.onlineError = onlineError;
        this.offlineError = offlineError;
    }

    @Override
    public void run() {
        // The controller is reset before anything is delivered.
        this.owner.context.reset();

        // TextUtils.isEmpty treats null and "" alike, so an empty online result falls through to
        // the offline one, and an empty offline one to the error path.
        if (!TextUtils.isEmpty(onlineResult)) {
            // In URL mode the URL is read from the arbitrator state at delivery time, and the text
            // delivery that follows carries an empty string instead of the result.
            if (owner.context.getOptions().isOnlineUrlResult()) {
                String url = owner.arbitrator.state.getOnlineResultURL();

                callback.deliverUrl(owner.context, url);
                callback.deliver(owner.context, "", false, resultUrl, stopReason);
            } else {
                callback.deliver(owner.context, onlineResult, false, resultUrl, stopReason);
            }
        } else if (!TextUtils.isEmpty(offlineResult)) {
            // Offline delivery is flagged true and carries no result URL.
            callback.deliver(owner.context, offlineResult, true, null, stopReason);
        } else {
            callback.deliverError(owner.context, onlineError, offlineError);
        }
    }
}
