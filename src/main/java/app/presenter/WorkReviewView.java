/*
 * Extends EventTracker with six void methods. updateReviewState and sendHeartbeat both take a
 * ReviewStateInfo, and checkWorkStatus pairs an int position with a WorkData.
 */
package app.presenter;

import app.core.speech.EventTracker;

import com.alvodex.stu.model.ReviewStateInfo;
import com.alvodex.stu.model.WorkData;

public interface WorkReviewView extends EventTracker {
    public void checkWorkStatus(int pos, WorkData data);
    /**
     * Two adjacent longs, total then deduct; the compiler cannot catch them being swapped.
     */
    public void startMixStream(String tip, long total, long deduct, String standard);
    public void updateReviewState(ReviewStateInfo stateInfo);
    /**
     * Has the same signature as ShareView.sendHeartbeat, so one method body covers both
     * interfaces.
     */
    public void sendHeartbeat(ReviewStateInfo stateInfo);
    public void free();
    public void consumeOrder(String tip, String desc);
}
