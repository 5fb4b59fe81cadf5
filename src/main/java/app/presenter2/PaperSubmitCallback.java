/*
 * Reports the result of submitting a paper homework's choice answers. Success posts a
 * PaperHomeworkSubmittedEvent on the Otto bus, hides the loading dialog and plays the finish
 * animation. Failure hides the dialog and shows a network error. Both paths send a debug report
 * and a choice report carrying a success flag and message.
 */
package app.presenter2;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

import app.event.PaperHomeworkSubmittedEvent;
import app.util.EventTracker;

public class PaperSubmitCallback extends StringCallback {

    public final ResultPresenter presenter;

    public PaperSubmitCallback(ResultPresenter presenterImpl) {
        this.presenter = presenterImpl;
    }

    @Override
    public void failure(RetrofitError e) {
        EventTracker.reportDebug("自主学习 纸质作业提交结果失败 msg " + e.getMessage());
        ResultPresenter.getView(presenter).hideLoadingDialog();
        ResultPresenter.getView(presenter).onNetworkError(e);
        String msg = "纸质作业选择题提交失败" + e.getMessage();
        EventTracker.reportPaperHomeworkChoice(false,msg);
    }

    @Override
    public void success(String response) {
        EventTracker.reportDebug("自主学习 纸质作业提交结果成功");
        OttoManager.getInstance().post(new PaperHomeworkSubmittedEvent());
        ResultPresenter.getView(presenter).hideLoadingDialog();
        ResultPresenter.getView(presenter).showFinishAnimation();
        EventTracker.reportPaperHomeworkChoice(true,"纸质作业选择题提交成功");
    }

}
