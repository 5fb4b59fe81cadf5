/*
 * Handles the reply to a status report for InternationalCoursePresenter; a non-200 result is only
 * logged with its code and message, leaving the screen unchanged.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;

import app.util.EventTracker;
import app.util.Logger;

import com.alvodex.stu.model.Result;

public class ReportStatusCallback extends GsonCallback<Result> {
    public final InternationalCoursePresenter presenter;

    public ReportStatusCallback(InternationalCoursePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(Result result) {
        // result is used directly, so a null result would throw here.
        if (result.returnCodeIs200()) {
            EventTracker.reportDebug("公开课校验通过，上报服务器100成功");
        } else {
            Logger.logInfo("上报状态失败" + result.getReturnCode()+result.getReturnMsg());
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        // Only transport failures reach internationalCourseView.
        presenter.internationalCourseView.onNetworkError(retrofitError);
    }
}
