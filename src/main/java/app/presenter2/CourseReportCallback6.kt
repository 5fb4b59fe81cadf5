/*
 * Parses the course report response string into CourseReportData and hands it to the view; network
 * failures go to the view's onNetworkError.
 */
package app.presenter2

import cn.selvonia.commons.converter.RetrofitError
import cn.selvonia.commons.converter.StringCallback
import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.GsonU
import com.alvodex.stu.model.CourseReportData

/**
 * 上课报告回调
 */
class CourseReportCallback6(val presenter: MainIntelligentCoursePresenter) : StringCallback() {
    override fun failure(retrofitError: RetrofitError) {
        this.presenter.view.onNetworkError(retrofitError)
    }

    override fun success(response: String) {
        // An empty body, or one that fails to parse, is dropped silently: the view gets no call at
        // all, neither data nor error.
        if (StringUtils.isNotEmpty(response)) {
            var data: CourseReportData? = null
            try {
                data = GsonU.convert(response, CourseReportData::class.java)
            } catch (ignored: Exception) {

            }
            if (data != null) {
                this.presenter.view.getCourseReportDataSuccess(data)
            }
        }
    }

}
