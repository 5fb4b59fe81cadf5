/*
 * Handles MainGuidePresenter load errors. It logs a debug event, shows the view's error state and
 * passes the throwable to onError2, without any CrashReporter report.
 */
package app.presenter2

import app.util.EventTracker
import rx.functions.Action1

class IntelligentCourseLoadErrorCallback(val presenter: MainGuidePresenter) : Action1<Throwable> {
    override fun call(throwable: Throwable?) {
        EventTracker.reportDebug("获取智能培优课数据失败" + throwable.toString())
        presenter.view.showError()
        presenter.view.onError2(throwable)
    }
}
