package app.presenter;

import app.base.presenter.SpeechEvaluator;

import com.alvodex.stu.model.ReviewStateInfo;

/**
 * Has the same signatures as ReviewStateBaseView, so one class can implement both with a single
 * set of methods.
 */
public interface ReviewStateView2 extends SpeechEvaluator {
    public void showReviewState(ReviewStateInfo stateInfo);
    public void showReviewState(ReviewStateInfo stateInfo,boolean continueReview);
    public void setVisible(boolean visible);
    public void showReviewTip(String tag);
    public void showReviewResult(String tag, String desc);
    public void onReviewStart();
    public void onReviewPause();
    public void onReviewStop();
}
