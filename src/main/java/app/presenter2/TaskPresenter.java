/*
 * Presenter for a course info view that maps the two ErrorView methods onto OCR requests.
 * showError asks OcrCompleteService to complete OCR for the given id, and showWarning fetches
 * course info for that id through OcrCourseApi; each passes a callback holding this presenter.
 */
package app.presenter2;

import app.api.OcrCourseApi;
import app.api.course.OcrCompleteService;
import app.core.speech.BasePresenter;
import app.presenter.ErrorView;
import app.ui.contract.CourseInfoView2;

public class TaskPresenter extends BasePresenter
        implements ErrorView {

    public CourseInfoView2 view;
    public OcrCompleteService service;
    public OcrCourseApi repository;

    public TaskPresenter(CourseInfoView2 view) {
        this.view = view;
        service = new OcrCompleteService();
        repository = new OcrCourseApi();
    }

    @Override
    public void showError(String viewId) {
        service.requestOcrComplete(viewId, new OcrResultCallback(this));
    }

    @Override
    public void showWarning(String viewId) {
        repository.ocrGetCourseInfo2(viewId, new CourseInfoCallback2(this));
    }
}
