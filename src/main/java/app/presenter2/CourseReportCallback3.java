/*
 * Turns a string response into an InternationalCourseReportData for CourseListPresenter's view29,
 * showing the report only when it parses and has a course; every other outcome shows the empty
 * state.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.InternationalCourseReportData;

public class CourseReportCallback3 extends StringCallback {

  public final CourseListPresenter presenter;

  public CourseReportCallback3(CourseListPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void failure(RetrofitError error) {
    presenter.view29.onNetworkError(error);
    // A failure shows the empty state after reporting the network error.
    presenter.view29.onReportEmpty();
  }

  @Override
  public void success(String data) {
    if (StringUtils.isNotEmpty(data)) {
      InternationalCourseReportData reportData
          = GsonU.convert(data, InternationalCourseReportData.class);
      // A null parse result and a report with no course both end in onReportEmpty.
      if (null != reportData && null != reportData.getCourse()) {
        presenter.view29.showCourseReport(reportData);
      } else {
        presenter.view29.onReportEmpty();
      }
    } else {
      presenter.view29.onReportEmpty();
    }
  }
}
