/*
 * Implements MessageView by sending a code to OcrCourseApi.ocrGetCourseInfo2, which answers
 * through a CourseInfoCallback4 bound to this presenter. The loading dialog is shown before the
 * request. The static getView accessor lets that callback reach the view.
 */
package app.presenter2;

import app.api.OcrCourseApi;
import app.core.speech.BasePresenter;
import app.presenter.MessageView;
import app.ui.contract.CourseInfoView;

public class VerifyCodePresenter2 extends BasePresenter implements MessageView {

    public OcrCourseApi smsModel;
    public CourseInfoView view;

    public VerifyCodePresenter2(CourseInfoView view) {
        this.view = view;
        // Each presenter builds its own OcrCourseApi in the constructor, so nothing is injected.
        smsModel = new OcrCourseApi();
    }

    @Override
    public void showMessage(String code) {
        view.showLoadingDialog("");
        smsModel.ocrGetCourseInfo2(code, new CourseInfoCallback4(this));
    }

    static CourseInfoView getView(VerifyCodePresenter2 p) {
        return p.view;
    }
}
