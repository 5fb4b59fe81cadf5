/*
 * Turns the string reply of a course-detail request into MainCoursePresenter's view update for one
 * schedule item. The loading dialog is hidden on every path. A network failure reports the error
 * and then calls showCourseDetailError. An empty body or a parse that fails or gives null also
 * calls showCourseDetailError, so showCourseDetail runs only with a parsed ReceiveCourseDetail.
 */
package app.presenter2

import cn.selvonia.commons.converter.RetrofitError
import cn.selvonia.commons.converter.StringCallback
import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.GsonU
import com.alvodex.stu.model.FamousClassBean
import com.alvodex.stu.model.ReceiveCourseDetail
import com.google.gson.JsonSyntaxException

class ReceiveCourseCallback5(val presenter: MainCoursePresenter,
                             val courseItem:FamousClassBean.ClassSchedule.ClassScheduleItem) : StringCallback() {

    override fun failure(retrofitError: RetrofitError) {

        presenter.view.hideLoadingDialog()
        presenter.view.onNetworkError(retrofitError)
        presenter.view.showCourseDetailError(courseItem)
    }

    override fun success(s: String) {

        presenter.view.hideLoadingDialog()

        if (StringUtils.isNotEmpty(s)) {
            var detail: ReceiveCourseDetail?

            try {
                // Catching JsonSyntaxException and using null sends malformed JSON down the same
                // error path as an empty result.
                detail = GsonU.convert(s, ReceiveCourseDetail::class.java)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                detail = null
            }

            if (detail != null) {
                presenter.view.showCourseDetail(courseItem, detail)
            } else {
                presenter.view.showCourseDetailError(courseItem)
            }
        } else {
            presenter.view.showCourseDetailError(courseItem)
        }
    }
}
