/*
 * Extends SpeechEvaluator with eight void methods. Six share exact signatures with
 * ReviewStateBaseView; in place of showReviewState and checkMemberCanTry it declares
 * sendReviewHeartbeat and fetchCommentTags.
 */
package app.presenter;

import app.base.presenter.SpeechEvaluator;

import com.alvodex.stu.model.ReviewStateInfo;

public interface ReviewStateView2 extends SpeechEvaluator {
    public void sendReviewHeartbeat(ReviewStateInfo stateInfo);
    public void submitReviewState(ReviewStateInfo stateInfo,boolean continueReview);
    public void cancelQueue(boolean visible);
    public void fetchTeacherInfo(String tag);
    public void sendPollingTouch(String tag, String desc);
    public void fetchCommentTags();
    public void tryOutMember();
    public void fetchNewMemberInfo();
}
