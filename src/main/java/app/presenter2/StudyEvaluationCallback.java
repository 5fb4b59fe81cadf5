/*
 * Reports the result of uploading study evaluation scores to the ReviewReportPresenter's view. The
 * toggle is set true on success and false on failure, a debug event is logged, and the loading
 * dialog is hidden either way.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

import app.util.EventTracker;

public class StudyEvaluationCallback extends StringCallback {
    @Override
    public void success(String response) {
        EventTracker.reportDebug("学习评测  上报成绩成功");
        view.view.setToggle(true);
        view.view.hideLoadingDialog();
    }

    @Override
    public void failure(RetrofitError error) {
        EventTracker.reportDebug("学习评测  上报成绩失败");
        view.view.onNetworkError(error);
        view.view.setToggle(false);
        view.view.hideLoadingDialog();
    }

    public final ReviewReportPresenter view;

    public StudyEvaluationCallback(ReviewReportPresenter view) {
        this.view = view;
    }
}
