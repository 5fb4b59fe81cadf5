/*
 * Handles the string reply for a Chinese course request on one schedule item. The loading dialog
 * is hidden on both paths. A network failure reports the error through onError2 and then marks the
 * item failed. A successful reply is parsed as ReceiveCourseDetail and posted as a success for the
 * same item.
 */
package app.presenter2

import cn.selvonia.commons.converter.RetrofitError
import cn.selvonia.commons.converter.StringCallback
import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.GsonU
import com.alvodex.stu.model.FamousClassBean
import com.alvodex.stu.model.ReceiveCourseDetail
import com.google.gson.JsonSyntaxException

class ReceiveCourseDetailCallback(val presenter: MainIntelligentCoursePresenter , val item: FamousClassBean.ClassSchedule.ClassScheduleItem) : StringCallback() {
    override fun failure(error: RetrofitError) {
        presenter.view.hideLoadingDialog()
        presenter.view.onError2(error)
        presenter.view.postChineseCourseFail(item)
    }

    override fun success(html: String) {
        presenter.view.hideLoadingDialog()
        // An empty body or a JsonSyntaxException gives null; the exception is only printed. The
        // null then takes the failure branch below, so a bad body never reaches the success call.
        val classDetail = if (StringUtils.isNotEmpty(html)) try {
            GsonU.convert(html, ReceiveCourseDetail::class.java)
        }
        catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }
        else null
        if (classDetail != null) {
            presenter.view.postChineseCourseSuccess(item, classDetail)
        }
        else {
            presenter.view.postChineseCourseFail(item)
        }
    }
}
