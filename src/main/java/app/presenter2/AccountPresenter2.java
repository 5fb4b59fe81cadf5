/*
 * Forwards two requests for a course OCR flow. A verification request for a course number goes
 * through the injected OcrCompleteService with an OcrResultCallback3. Account validation goes
 * through an OcrCourseApi built in the constructor, with a CourseInfoCallback3. Both callbacks
 * receive this presenter.
 */
package app.presenter2;

import app.core.speech.BasePresenter;
import app.ui.contract.CourseOcrView;
import app.presenter.LoadingView2;
import app.api.course.OcrCompleteService;
import app.api.OcrCourseApi;

public class AccountPresenter2 extends BasePresenter implements LoadingView2 {

    public CourseOcrView view;
    public OcrCompleteService repository;
    public OcrCourseApi api;

    public AccountPresenter2(CourseOcrView view, OcrCompleteService repository) {
        this.view = view;
        this.repository = repository;
        api = new OcrCourseApi();
    }

    @Override
    public void requestVerification(String courseNo) {
        repository.requestOcrComplete(courseNo, new OcrResultCallback3(this));
    }


    @Override
    public void validateAccount(String num) {
        api.ocrGetCourseInfo2(num, new CourseInfoCallback3(this));
    }


}
