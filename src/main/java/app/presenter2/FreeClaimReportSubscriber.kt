/*
 * Reports the free-claim tag for a course type; success logs and calls presenter.loadMore to fetch
 * the free tag types again, failure logs and passes the error to view.onError2.
 */
package app.presenter2

import app.util.EventTracker
import rx.Subscriber

class FreeClaimReportSubscriber(private val presenter: IntelligentWordPresenter,private val courseType:String):Subscriber<String>(){
    override fun onNext(t: String?) {
        EventTracker.reportDebug("basic 二级页面 获取显示free领取上报 $courseType 成功")
        presenter.loadMore()
    }


    override fun onCompleted() {}

    override fun onError(e: Throwable?) {
        EventTracker.reportDebug("basic 二级页面 获取显示free领取上报 $courseType 失败")
        presenter.view.onError2(e)
    }

}
