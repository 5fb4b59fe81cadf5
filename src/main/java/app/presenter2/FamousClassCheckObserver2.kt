/*
 * Handles the reply of a famous-class check for MainCoursePresenter. It logs the request item and
 * the reply, parses the reply into FamousClassCheck and passes it to the view with the item and
 * the showResult flag. Only onCompleted and onError hide the loading dialog.
 */
package app.presenter2

import cn.selvonia.commons.tools.GsonU
import com.alvodex.stu.R
import com.alvodex.stu.model.FamousClassBean
import com.alvodex.stu.model.FamousClassCheck
import com.google.gson.JsonSyntaxException
import app.util.EventTracker
import rx.Subscriber

class FamousClassCheckObserver2(private val presenter: MainCoursePresenter,
                                private val classItem: FamousClassBean.ClassSchedule.ClassScheduleItem, private val showResult: Boolean) : Subscriber<String>() {
    override fun onNext(responseData: String) {
        EventTracker.reportDebug("名师课校验 请求参数:$classItem")
        EventTracker.reportDebug("名师课校验 返回值:$responseData")

        var check: FamousClassCheck? = null
        try {
            // A JsonSyntaxException leaves check null, and showCheckResult still runs with that
            // null.
            check = GsonU.convert(responseData, FamousClassCheck::class.java)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        }

        presenter.view.showCheckResult(classItem, check, showResult)
    }

    override fun onCompleted() {
        presenter.view.hideLoadingDialog()
    }

    override fun onError(e: Throwable) {
        presenter.view.hideLoadingDialog()
        presenter.view.onTip(presenter.getString(R.string.error_net))
        presenter.view.onError2(e)
    }
}
