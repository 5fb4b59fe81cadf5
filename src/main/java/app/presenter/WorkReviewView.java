package app.presenter;

import app.core.speech.EventTracker;

import com.alvodex.stu.model.ReviewStateInfo;
import com.alvodex.stu.model.WorkData;

public interface WorkReviewView extends EventTracker {
    public void showWorkItem(int pos, WorkData data);
    /**
     * total and deduct are adjacent longs, so swapping them still compiles.
     */
    public void showWorkTime(String tip, long total, long deduct, String standard);
    public void showReviewState(ReviewStateInfo stateInfo);
    public void showReviewStateDetail(ReviewStateInfo stateInfo);
    public void free();
    public void showWorkStatus(String tip, String desc);
}
