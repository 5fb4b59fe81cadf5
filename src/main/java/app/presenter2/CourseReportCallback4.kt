/*
 * Parses the course report text and shows it through the presenter's view, skipping empty or
 * unparsable text.
 */
package app.presenter2

import cn.selvonia.commons.converter.RetrofitError
import cn.selvonia.commons.converter.StringCallback
import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.GsonU
import com.alvodex.stu.model.CourseReportData

class CourseReportCallback4(private val view: TodayTaskPresenter3) : StringCallback() {
  override fun success(response: String) {
    // An empty response shows nothing and raises no error.
    if (StringUtils.isNotEmpty(response)) {
      var courseReportData: CourseReportData? = null
      try {
        courseReportData = GsonU.convert(response, CourseReportData::class.java)
      } catch (e: Exception) {
        // an unparsable report is ignored
      }

      // The view is only called with a parsed report, never with null.
      if (courseReportData != null) {
        view.view.showCourseReport(courseReportData)
      }
    }
  }

  override fun failure(retrofitError: RetrofitError) {
    view.view.onNetworkError(retrofitError)
  }
}
