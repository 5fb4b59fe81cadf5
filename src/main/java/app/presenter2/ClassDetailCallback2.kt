/*
 * Turns the string reply of a course-detail request into a view update for one schedule item,
 * through IntelligentCoursePresenter's view. Both paths hide the loading dialog first. A network
 * failure also reports the error. Any reply that is empty or does not parse ends in
 * postChineseCourseFail for the item, so the view gets exactly one success or fail call either
 * way.
 */
package app.presenter2

import cn.selvonia.commons.converter.RetrofitError
import cn.selvonia.commons.converter.StringCallback
import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.GsonU
import com.alvodex.stu.model.FamousClassBean
import com.alvodex.stu.model.ReceiveCourseDetail
import com.google.gson.JsonSyntaxException

internal class ClassDetailCallback2(val presenter: IntelligentCoursePresenter,
                                    val courseItem: FamousClassBean.ClassSchedule.ClassScheduleItem) : StringCallback() {

    override fun failure(retrofitError: RetrofitError) {

        presenter.view.hideLoadingDialog()
        presenter.view.onNetworkError(retrofitError)
        presenter.view.postChineseCourseFail(courseItem)
    }

    override fun success(s: String) {

        presenter.view.hideLoadingDialog()

        if (StringUtils.isNotEmpty(s)) {
            var detail: ReceiveCourseDetail?

            try {
                // A JsonSyntaxException is caught and turned into null, so malformed JSON takes
                // the same fail path as a null parse result.
                detail = GsonU.convert(s, ReceiveCourseDetail::class.java)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                detail = null
            }

            if (detail != null) {
                presenter.view.postChineseCourseSuccess(courseItem, detail)
            } else {
                presenter.view.postChineseCourseFail(courseItem)
            }
        } else {
            presenter.view.postChineseCourseFail(courseItem)
        }
    }
}
