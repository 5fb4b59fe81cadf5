/*
 * Extends SpeechEvaluator with eight void methods. showReviewState and submitReviewState take a
 * ReviewStateInfo, three methods take no arguments, and the rest take a boolean or strings.
 */
package app.presenter;

import app.base.presenter.SpeechEvaluator;

import com.alvodex.stu.model.ReviewStateInfo;

public interface ReviewStateBaseView extends SpeechEvaluator{
    public void showReviewState(ReviewStateInfo stateInfo);
    /**
     * submitReviewState, cancelQueue, fetchTeacherInfo, sendPollingTouch, fetchNewMemberInfo and
     * tryOutMember have the same signatures as in ReviewStateView2, so a class implementing both
     * needs each of them only once.
     */
    public void submitReviewState(ReviewStateInfo stateInfo,boolean continueReview);
    public void cancelQueue(boolean visible);
    public void fetchTeacherInfo(String tag);
    public void sendPollingTouch(String tag, String desc);

    public void checkMemberCanTry();
    public void fetchNewMemberInfo();
    public void tryOutMember();
}
