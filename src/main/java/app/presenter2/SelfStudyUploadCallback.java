/*
 * Handles the reply to reporting a self-study course as finished for AwardPresenter: a failure is
 * only logged, while success logs and asks the presenter's view to show the class completion
 * intro.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

import app.util.EventTracker;

public class SelfStudyUploadCallback extends StringCallback {
    public final AwardPresenter presenter;

    public SelfStudyUploadCallback(AwardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        EventTracker.reportDebug("自主学习  上报课程完成失败，课程未完成");
    }

    @Override
    public void success(String s) {
        EventTracker.reportDebug("自主学习 智能三件套 上报课程完成成功，课程完成");
        AwardPresenter.getView(presenter).showClassCompletionIntro();
    }
}
