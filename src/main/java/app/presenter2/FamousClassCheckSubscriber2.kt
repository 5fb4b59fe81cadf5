/*
 * Handles the string reply to a schedule check for one schedule item. It logs the item and the raw
 * reply, parses the reply as FamousClassCheck, and gives the item, the result and the flag to the
 * view. Completion or error hides the loading dialog; an error also shows a network tip.
 */
package app.presenter2

import cn.selvonia.commons.tools.GsonU
import com.alvodex.stu.R
import com.alvodex.stu.model.FamousClassBean
import com.alvodex.stu.model.FamousClassCheck
import com.google.gson.JsonSyntaxException
import rx.Subscriber
import app.util.EventTracker

class FamousClassCheckSubscriber2(val presenter: AdvanceCoursePresenter,val scheduleItem: FamousClassBean.ClassSchedule.ClassScheduleItem, val flag: Boolean) : Subscriber<String>() {
    override fun onNext(t: String) {
        EventTracker.reportDebug("名师课校验 请求参数:" + scheduleItem.toString())
        EventTracker.reportDebug("名师课校验 返回值:" + t)
        // The result stays null when the JSON is malformed, so showScheduleCheck receives null in
        // that case.
        var schedules: FamousClassCheck? = null
        try {
            schedules = GsonU.convert(t, FamousClassCheck::class.java)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        }
        presenter.view.showScheduleCheck(scheduleItem, schedules, flag)
    }

    override fun onCompleted() {
        presenter.view.hideLoadingDialog()
    }

    override fun onError(e: Throwable) {
        presenter.view.hideLoadingDialog()
        presenter.view.onTip(presenter.getStringRes(R.string.error_net))
        presenter.view.onError2(e)

    }
}
