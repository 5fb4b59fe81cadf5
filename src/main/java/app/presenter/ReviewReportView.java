/*
 * Four void methods with no parent. submitReport and submitAnswers take the same
 * DeterMineToReviewReportAnswerList type, and the other two take nothing.
 */
package app.presenter;

import com.alvodex.stu.model.DeterMineToReviewReportAnswerList;

public interface ReviewReportView {
    public void cancelDownload();
    public void loadData();
    public void submitReport(DeterMineToReviewReportAnswerList data);
    public void submitAnswers(DeterMineToReviewReportAnswerList data);
}
