package app.oraleval.session;

import app.OfflineResults;

/**
 * Reports cancellation through onCancel on the thread that runs it.
 */
public class CancelTask implements Runnable {
    public final OfflineResults.ResultCallback listener;
    public final Arbitrator task;

    public CancelTask(Arbitrator arbitrator, OfflineResults.ResultCallback l) {
        this.task = arbitrator;
        this.listener = l;
    }

    @Override
    public void run() {
        listener.onCancel();
    }
}
