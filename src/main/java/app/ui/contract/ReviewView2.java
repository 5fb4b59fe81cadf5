/*
 * ErrorView callbacks for review start, a review decision result and review skip.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.DeterMineToReview;

public interface ReviewView2 extends ErrorView {
    public void onReviewStarted();
    public void showReviewDecision(DeterMineToReview result);
    public void onReviewSkipped();
}
