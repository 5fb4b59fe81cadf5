/*
 * Loads a course report for CourseListPresenter2's view31. A network failure reports the error and
 * shows the empty report state.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.InternationalCourseReportData;

public class CourseReportCallback5 extends StringCallback {
    public final CourseListPresenter2 presenter;

    public CourseReportCallback5(CourseListPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view31.onNetworkError(error);
        presenter.view31.onReportEmpty();
    }

    @Override
    public void success(String data) {
        // An empty body, a null parse or a report without a course shows nothing at all, because
        // onReportEmpty is called only on network failure.
        if (StringUtils.isNotEmpty(data)) {
            InternationalCourseReportData courseReport = GsonU.convert(data, InternationalCourseReportData.class);
            if (courseReport != null && courseReport.getCourse() != null) {
                presenter.view31.showCourseReport(courseReport);
            }
        }
    }
}
