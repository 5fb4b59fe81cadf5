/*
 * Handles the reply to a course-type request made for one schedule item. Every path closes the
 * loading dialog, then either posts the parsed ReceiveCourseDetail together with courseItem, or
 * posts a failure for that item.
 */
package app.presenter2

import cn.selvonia.commons.converter.RetrofitError
import cn.selvonia.commons.converter.StringCallback
import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.GsonU
import com.alvodex.stu.model.FamousClassBean
import com.alvodex.stu.model.ReceiveCourseDetail
import com.google.gson.JsonSyntaxException

/**
 * 解析课程详情；返回为空或解析失败时显示默认内容
 */
class CourseDetailCallback(private val presenter: FamousCoursePresenter, private val courseItem: FamousClassBean.ClassSchedule.ClassScheduleItem) : StringCallback() {
    override fun failure(retrofitError: RetrofitError) {
        presenter.view.hideLoadingDialog()
        // On a network failure the error is reported before the item failure is posted, so the
        // view sees both.
        presenter.view.onNetworkError(retrofitError)
        presenter.view.postChineseCourseFail(courseItem)
    }

    override fun success(s: String) {
        presenter.view.hideLoadingDialog()
        // An empty body counts as a failure and is not passed to the parser.
        if (StringUtils.isNotEmpty(s)) {
            var detail: ReceiveCourseDetail? = null
            try {
                detail = GsonU.convert(s, ReceiveCourseDetail::class.java)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }

            // A body that parses to null, such as a literal null, also leads to
            // postChineseCourseFail.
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
