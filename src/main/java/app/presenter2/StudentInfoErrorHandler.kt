/*
 * Rx error action that logs a debug event and reports the error to the view. It then shows a null
 * student identity, the same value that unparseable input gives.
 */
package app.presenter2

import app.util.EventTracker
import rx.functions.Action1

class StudentInfoErrorHandler(val presenter: AdvanceIntelligentPresenter) : Action1<Throwable> {
    override fun call(t: Throwable) {
        EventTracker.reportDebug("advance页面获取会员信息失败$t")
        presenter.view.onError2(t)
        presenter.view.showStudentIdentity(null)
    }
}
