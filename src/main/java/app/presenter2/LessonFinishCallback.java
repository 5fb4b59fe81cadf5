/*
 * Handles the reply to a lesson-completion report. On success it refreshes home data, records the
 * lesson as finished in local storage and calls onStartReport on the view. On failure it calls
 * onStopReport.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

import app.config.CourseFinishedManager;
import app.model.CourseFinished;
import app.util.EventTracker;

public class LessonFinishCallback extends StringCallback {
    public final ResultPresenter presenter;
    public final String lessonId;

    public LessonFinishCallback(ResultPresenter presenter, String lessonId) {
        this.presenter = presenter;
        this.lessonId = lessonId;
    }


    @Override
    public void success(String s) {
        EventTracker.reportDebug("自主学习  上报课程完成成功，课程完成");
        ResultPresenter.getView(presenter).refreshHomeData();
        CourseFinished courseFinished = new CourseFinished();
        courseFinished.setLesson(lessonId);
        // The lesson is saved locally only after the server accepted the report, so a failed
        // report leaves no local record.
        CourseFinishedManager.getInstance().saveInTx(courseFinished);
        ResultPresenter.getView(presenter).onStartReport();
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        EventTracker.reportDebug("自主学习  上报课程完成失败，课程未完成");
        ResultPresenter.getView(presenter).onStopReport();
    }
}
