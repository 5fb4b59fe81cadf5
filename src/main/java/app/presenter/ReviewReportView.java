package app.presenter;

import com.alvodex.stu.model.DeterMineToReviewReportAnswerList;

/**
 * showReviewReport and showAnswerReport take the same data type; the method called decides how it
 * is shown.
 */
public interface ReviewReportView {
    public void hideReviewReport();
    public void showEmptyReport();
    public void showReviewReport(DeterMineToReviewReportAnswerList data);
    public void showAnswerReport(DeterMineToReviewReportAnswerList data);
}
