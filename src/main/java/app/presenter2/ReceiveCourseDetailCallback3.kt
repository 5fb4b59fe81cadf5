/*
 * Handles the response for one foreign course's details on the advance page. Each path hides the
 * loading dialog, then reports either the parsed ReceiveCourseDetail or a failure for the same
 * schedule item, so the view always learns the outcome.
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
 * 获取单个课程详情回调
 */
class ReceiveCourseDetailCallback3(val presenter: AdvanceCoursePresenter,
                                   val item: FamousClassBean.ClassSchedule.ClassScheduleItem): StringCallback() {
    override fun failure(retrofitError: RetrofitError) {
        presenter.view.hideLoadingDialog()
        presenter.view.onNetworkError(retrofitError)
        // A network failure is reported both as a network error and as a failure for this item.
        presenter.view.postForeignCourseFail(item)
    }

    override fun success(s: String) {
        presenter.view.hideLoadingDialog()
        if (StringUtils.isNotEmpty(s)) {
            // Malformed JSON is caught and becomes null, which falls through to the failure branch
            // below.
            val receiveDetail = try {
                GsonU.convert(s,ReceiveCourseDetail::class.java)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                null
            }
            if (receiveDetail != null) {
                presenter.view.postForeignCourseSuccess(item,receiveDetail)
            }else{
                presenter.view.postForeignCourseFail(item)
            }
        }else{
            // An empty or null body is treated as a failure, the same as a parse error.
            presenter.view.postForeignCourseFail(item)

        }

    }
}
