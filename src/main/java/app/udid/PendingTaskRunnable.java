/*
 * Holds a LogBatch in a final field so the batch can be passed where a Runnable is expected.
 */
package app.udid;

public class PendingTaskRunnable implements Runnable {
    public final LogBatch task;

    public PendingTaskRunnable(LogBatch task) {
        this.task = task;
    }

    @Override
    public void run() {

    }
}
