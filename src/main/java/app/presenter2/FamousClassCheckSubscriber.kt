/*
 * Same flow as FamousClassCheckObserver2 but for IntelligentCoursePresenter: the parsed check goes
 * to checkInSuccess, and the error tip text comes from getStringRes. onNext leaves the loading
 * dialog up; onCompleted or onError hides it.
 */
package app.presenter2

import cn.selvonia.commons.tools.GsonU
import com.alvodex.stu.R
import com.alvodex.stu.model.FamousClassBean
import com.alvodex.stu.model.FamousClassCheck
import com.google.gson.JsonSyntaxException
import app.util.EventTracker
import rx.Subscriber

class FamousClassCheckSubscriber(private val presenter: IntelligentCoursePresenter,
                                 private val classItem: FamousClassBean.ClassSchedule.ClassScheduleItem, private val showResult: Boolean) : Subscriber<String>() {
    override fun onNext(s: String) {
        EventTracker.reportDebug("名师课校验 请求参数:$classItem")
        EventTracker.reportDebug("名师课校验 返回值:$s")

        var check: FamousClassCheck? = null
        try {
            // Unparseable JSON only prints the stack trace, and checkInSuccess then receives a
            // null check along with the item.
            check = GsonU.convert(s, FamousClassCheck::class.java)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        }

        presenter.view.checkInSuccess(classItem, check, showResult)
    }

    override fun onError(e: Throwable) {
        presenter.view.hideLoadingDialog()
        presenter.view.onTip(presenter.getStringRes(R.string.error_net))
        presenter.view.onError2(e)
    }


    override fun onCompleted() {
        presenter.view.hideLoadingDialog()
    }

}
