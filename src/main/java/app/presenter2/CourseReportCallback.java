/*
 * Passes a course report to the TodayTaskPresenter's view: a non-empty response body is parsed
 * into CourseReportData and shown, while failures go to the view's network-error handler.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.CourseReportData;

/**
 * 课程报告回调
 * */
public class CourseReportCallback extends StringCallback {
    public final TodayTaskPresenter presenter;

    public CourseReportCallback(TodayTaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(String json) {
        // An empty body, or one that converts to null, ends the call without any view update, so
        // the view keeps whatever it showed before.
        if (StringUtils.isNotEmpty(json)) {
            CourseReportData data = GsonU.convert(json, CourseReportData.class);
            if (null == data) return;
            presenter.view.showCourseReport(data);
        }
    }
    @Override
    public void failure(RetrofitError ex) {
        presenter.view.onNetworkError(ex);
    }
}
