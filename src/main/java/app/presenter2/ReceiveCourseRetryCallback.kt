/*
 * Handles the string reply for a foreign course request tied to one schedule item. Both paths hide
 * the loading dialog first. On a network failure the error goes to onError2 and the item is posted
 * as a failed foreign course. On success the body is parsed as ReceiveCourseDetail and posted as a
 * success with that item.
 */
package app.presenter2

import cn.selvonia.commons.converter.RetrofitError
import cn.selvonia.commons.converter.StringCallback
import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.GsonU
import com.alvodex.stu.model.FamousClassBean
import com.alvodex.stu.model.ReceiveCourseDetail
import com.google.gson.JsonSyntaxException

class ReceiveCourseRetryCallback(val presenter: MainIntelligentCoursePresenter , val item: FamousClassBean.ClassSchedule.ClassScheduleItem) : StringCallback() {
    override fun failure(error: RetrofitError) {
        presenter.view.hideLoadingDialog()
        presenter.view.onError2(error)
        presenter.view.postForeignCourseFail(item)
    }

    override fun success(html: String) {
        presenter.view.hideLoadingDialog()
        // A blank body or malformed JSON turns into null, and the stack trace is printed. The item
        // is then reported as a failure instead of throwing.
        val classDetail = if (StringUtils.isNotEmpty(html)) try {
            GsonU.convert(html, ReceiveCourseDetail::class.java)
        }
        catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }
        else null
        if (classDetail != null) {
            presenter.view.postForeignCourseSuccess(item, classDetail)
        }
        else {
            presenter.view.postForeignCourseFail(item)
        }
    }
}
