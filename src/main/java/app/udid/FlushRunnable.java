/*
 * Calls flush on the given AnalyticsSdk when run, so a flush can be scheduled as a Runnable.
 */
package app.udid;

/**
 * 调用 flush 的任务
 *
 */
public class FlushRunnable implements Runnable {

    public final AnalyticsSdk target;

    public FlushRunnable(AnalyticsSdk target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.flush();
    }
}
