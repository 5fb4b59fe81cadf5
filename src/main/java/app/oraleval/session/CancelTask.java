/*
 * Runnable that reports a cancelled session to its result callback by calling onCancel each time
 * it runs.
 */
package app.oraleval.session;

import app.OfflineResults;

public class CancelTask implements Runnable {
    public final OfflineResults.ResultCallback listener;
    public final Arbitrator task;

    public CancelTask(Arbitrator arbitrator, OfflineResults.ResultCallback listener) {
        this.task = arbitrator;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onCancel();
    }
}
