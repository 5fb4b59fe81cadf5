/*
 * Handles AdvanceCoursePresenter load errors. It logs a debug event, calls loadDataFailed on the
 * view and passes the throwable to onError2, without a crash report.
 */
package app.presenter2

import app.util.EventTracker
import rx.functions.Action1

class IntelligentCourseLoadErrorConsumer(val presenter: AdvanceCoursePresenter) : Action1<Throwable> {
    override fun call(throwable: Throwable?) {
        EventTracker.reportDebug("获取智能培优课数据失败" + throwable.toString())
        presenter.view.loadDataFailed()
        presenter.view.onError2(throwable)
    }
}
