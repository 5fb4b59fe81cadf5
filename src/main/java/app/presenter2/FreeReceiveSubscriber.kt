/*
 * Handles the result of reporting a free claim for one receiveId on the basic sub-page.
 */
package app.presenter2

import app.util.EventTracker
import rx.Subscriber

class FreeReceiveSubscriber(val presenter: IntelligentSchoolPresenter,
                            val receiveId: String): Subscriber<String?>() {
    override fun onNext(t: String?) {
        EventTracker.reportDebug("basic 二级页面 获取显示free领取上报 $receiveId 成功")
        // The response body is not read; any onNext triggers a reload of the school data so the
        // view reflects the claim.
        presenter.loadSchool()
    }

    override fun onError(e: Throwable?) {
        EventTracker.reportDebug("basic 二级页面 获取显示free领取上报 $receiveId 失败")
        // On failure only the error goes to the view; the school data is not reloaded.
        presenter.view.onError2(e)
    }

    override fun onCompleted() {

    }
}
