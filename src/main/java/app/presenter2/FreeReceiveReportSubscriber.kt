/*
 * Subscriber for a free-claim report of the given type. Success logs and then calls
 * presenter.getFreeState(). Failure logs and forwards the error to view.onError2.
 */
package app.presenter2

import app.util.EventTracker
import rx.Subscriber

class FreeReceiveReportSubscriber(private val presenter:MainIntelligentCoursePresenter, private val type:String):Subscriber<String>(){
    override fun onNext(s: String?) {
        EventTracker.reportDebug("获取显示free领取上报 $type 成功")
        presenter.getFreeState()
    }

    override fun onCompleted() {

    }

    override fun onError(e: Throwable?) {
        EventTracker.reportDebug("获取显示free领取上报 $type 失败")
        presenter.view.onError2(e)
    }

}
