/*
 * Handles the reply to reporting an assessment score for ReviewPresenter2. Both outcomes log a
 * debug event and close the loading dialog. Success switches the view to its empty-answer state,
 * while failure reports the network error and disables answering.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

import app.util.EventTracker;

public class ReportScoreCallback extends StringCallback {
    public final ReviewPresenter2 presenter;

    public ReportScoreCallback(ReviewPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(String s) {
        EventTracker.reportDebug("学习评测  上报成绩成功");
        presenter.view.showAnswerEmpty();
        presenter.view.hideLoadingDialog();
    }

    @Override
    public void failure(RetrofitError error) {
        EventTracker.reportDebug("学习评测  上报成绩失败");
        presenter.view.onNetworkError(error);
        presenter.view.setAnswerEnabled(false);
        presenter.view.hideLoadingDialog();
    }
}
