/*
 * Posts the student's review answers for the evaluation report and skips the request when there is
 * no network. StudyEvaluationCallback, given this presenter, receives the result.
 */
package app.presenter2;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.DeterMineToReviewReportAnswerList;

import app.api.ReviewAnswerApi;
import app.core.speech.BasePresenter;
import app.presenter.ReviewReportCallback;
import app.ui.contract.ToggleView;

/**
 * 评测简报
 */
public class ReviewReportPresenter extends BasePresenter implements ReviewReportCallback{

    public ToggleView view;
    public ReviewAnswerApi model;

    public ReviewReportPresenter(ToggleView view, ReviewAnswerApi model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void onReviewAnswers(DeterMineToReviewReportAnswerList answerList) {
        // Offline, the method returns before the dialog is shown and with no tip, so the view gets
        // no signal.
        if (!StudentApplication.checkNetwork()) {
            return;
        }
        view.showLoadingDialog("");
        model.postReviewAnswer(answerList, new StudyEvaluationCallback(this));
    }
}
