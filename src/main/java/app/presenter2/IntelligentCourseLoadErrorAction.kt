/*
 * Handles MainCoursePresenter load errors. It logs a debug event, reports the throwable to
 * CrashReporter, shows the view's error state and passes the throwable to onError2.
 */
package app.presenter2

import app.log.CrashReporter
import app.util.EventTracker
import rx.functions.Action1

class IntelligentCourseLoadErrorAction(val presenter: MainCoursePresenter) : Action1<Throwable> {
    override fun call(throwable: Throwable?) {
        EventTracker.reportDebug("获取智能培优课数据失败" + throwable.toString())
        CrashReporter.reportException(throwable)
        presenter.view.showError()
        presenter.view.onError2(throwable)
    }
}
