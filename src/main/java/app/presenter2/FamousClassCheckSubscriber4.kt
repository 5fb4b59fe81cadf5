/*
 * Handles the response to a check on one class-schedule item for the
 * MainIntelligentCoursePresenter. The raw string is parsed into a FamousClassCheck and passed to
 * the view together with the item and the recheck flag given at construction. The loading dialog
 * is hidden on completion or error, and an error also shows the error_net tip.
 */
package app.presenter2

import app.util.EventTracker
import cn.selvonia.commons.tools.GsonU
import com.alvodex.stu.R
import com.alvodex.stu.model.FamousClassBean
import com.alvodex.stu.model.FamousClassCheck
import com.google.gson.JsonSyntaxException
import rx.Subscriber

class FamousClassCheckSubscriber4(val presenter:MainIntelligentCoursePresenter,
                                 val classItem:FamousClassBean.ClassSchedule.ClassScheduleItem,
                                 val isRecheck:Boolean):Subscriber<String> (){

    override fun onNext(data: String) {
        EventTracker.reportDebug("名师课校验 请求参数:"+classItem.toString())
        EventTracker.reportDebug("名师课校验 返回值:"+data)
        var famousClassCheck:FamousClassCheck?=null
        try {
            famousClassCheck=GsonU.convert(data,FamousClassCheck::class.java)
        }catch (e: JsonSyntaxException){
            e.printStackTrace()
        }
        // A malformed body still reaches the view, with famousClassCheck null, so checkInSuccess
        // must accept null.
        presenter.view.checkInSuccess(classItem,famousClassCheck,isRecheck)
    }

    override fun onCompleted() {
        presenter.view.hideLoadingDialog()
    }

    override fun onError(e: Throwable) {
        presenter.view.hideLoadingDialog()
        presenter.view.onTip(presenter.gradeNameAt(R.string.error_net))
        presenter.view.onError2(e)
    }
}
