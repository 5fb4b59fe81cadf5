/*
 * Single-method contract delivering a DeterMineToReviewReportAnswerList of review answers.
 */
package app.presenter;

import com.alvodex.stu.model.DeterMineToReviewReportAnswerList;

public interface ReviewReportCallback {
    void onReviewAnswers(DeterMineToReviewReportAnswerList answers);
}
