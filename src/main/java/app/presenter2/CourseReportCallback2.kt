/*
 * Turns the raw course-report response into a CourseReportData and gives it to the main course
 * view, or sends a network failure to the view's error display.
 */
package app.presenter2

import cn.selvonia.commons.converter.RetrofitError
import cn.selvonia.commons.converter.StringCallback
import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.GsonU
import com.alvodex.stu.model.CourseReportData

class CourseReportCallback2(val presenter: MainCoursePresenter): StringCallback() {
    override fun failure(retrofitError: RetrofitError) {
        presenter.view.showError(retrofitError)
    }

    override fun success(response: String) {
        // An empty or null body is ignored, so the view gets neither a report nor an error.
        if (StringUtils.isNotEmpty(response)) {
            var data: CourseReportData? = null
            try {
                // A body that cannot be converted throws; the catch below leaves data null and
                // nothing is shown.
                data =GsonU.convert(response,CourseReportData::class.java)
            } catch (e: Exception) {

            }
            if (data != null) {
                presenter.view.showCourseReport(data)
            }
        }
    }
}
