/*
 * Finishes a score report for ReviewPresenter2. Both outcomes log a debug event, disable answering
 * and hide the loading dialog; a failure also reports the network error to the view.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

import app.util.EventTracker;

public class EvaluationReportCallback extends StringCallback {

    public final ReviewPresenter2 presenter;

    public EvaluationReportCallback(ReviewPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        EventTracker.reportDebug("学习评测  上报成绩失败");
        presenter.view.setAnswerEnabled(false);
        presenter.view.onNetworkError(retrofitError);
        presenter.view.hideLoadingDialog();
    }

    @Override
    public void success(String s) {
        EventTracker.reportDebug("学习评测  上报成绩成功");
        presenter.view.setAnswerEnabled(false);
        presenter.view.hideLoadingDialog();
    }
}
