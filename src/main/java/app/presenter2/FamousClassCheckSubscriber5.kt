/*
 * Subscriber for a famous-class check on one schedule item. onNext logs the item and the raw
 * reply, parses the reply into FamousClassCheck and passes item, entity and showResult to
 * checkInSuccess.
 */
package app.presenter2

import app.util.EventTracker
import cn.selvonia.commons.tools.GsonU
import com.alvodex.stu.R
import com.alvodex.stu.model.FamousClassBean
import com.alvodex.stu.model.FamousClassCheck
import com.google.gson.JsonSyntaxException
import rx.Subscriber

class FamousClassCheckSubscriber5(private val presenter: FamousCoursePresenter,
                                    private val scheduleItem: FamousClassBean.ClassSchedule.ClassScheduleItem,
                                    private val showResult: Boolean)
    : Subscriber<String>() {
    override fun onNext(data: String) {
            EventTracker.reportDebug("名师课校验 请求参数:"+scheduleItem.toString())
            EventTracker.reportDebug("名师课校验 返回值:"+data)
        var entity :FamousClassCheck ?= null
            // A JsonSyntaxException leaves entity null, so the view is still called, but with a
            // null entity.
            try {
                entity  = GsonU.convert(data, FamousClassCheck::class.java)
            }catch (e:JsonSyntaxException){
                e.printStackTrace()
            }

            presenter.view.checkInSuccess(scheduleItem,entity,showResult)

        }

    override fun onCompleted() {
        presenter.view.hideLoadingDialog()
    }

    /**
     * RxJava calls onError instead of onCompleted, so the loading dialog must be hidden here as
     * well before the tip and the throwable reach the view.
     */
    override fun onError(e: Throwable) {
        presenter.view.hideLoadingDialog()
        val error = presenter.getString2(R.string.error_net)
        presenter.view.onTip(error)
        presenter.view.onError2(e)
    }

}
