/*
 * Presenter that forwards two OcrCourseView requests to an OcrPaperService it creates itself; each
 * call gets a callback holding this presenter, so the reply comes back to the same view.
 */
package app.presenter2;

import app.api.course.OcrPaperService;
import app.core.speech.BasePresenter;
import app.presenter.ReviewView2;
import app.ui.contract.OcrCourseView;

public class ConsultPresenter extends BasePresenter implements ReviewView2 {
    public OcrCourseView view;
    public OcrPaperService model;

    public ConsultPresenter(OcrCourseView view) {
        this.view = view;
        model = new OcrPaperService();
    }

    @Override
    public void showReviewTime(String studentId) {
        model.clearNewFlag(studentId, new LoadCallback(this));
    }

    @Override public void showReviewError(String studentId) {
        model.fetchAiCourseList(studentId, new AiCourseCallback(this));
    }
}
