/*
 * Review contract that extends ErrorView. It covers tags, start and end, loading, empty, a result,
 * and finish.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.ReviewTags;

public interface ReviewView extends ErrorView{
  void showReviewTags(ReviewTags reviewTags);

  void showReviewStart();
  void showReviewEnd();
  void showReviewLoading();
  /**
   * Both counts arrive as strings, with the error count first and the correct count second.
   */
  void showReviewResult(String errorCount, String correctCount);
  void showReviewEmpty();

  void hideReviewLoading();
  void finish();

}
