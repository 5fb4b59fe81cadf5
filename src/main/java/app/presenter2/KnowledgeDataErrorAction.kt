/*
 * Error action that logs and reports the throwable, then calls showTutorNatural(null) so the view
 * handles the missing list.
 */
package app.presenter2

import app.util.EventTracker
import app.log.CrashReporter
import rx.functions.Action1

class KnowledgeDataErrorAction(private val presenter: MainIntelligentCoursePresenter) : Action1<Throwable  > {
    override fun call(t: Throwable?) {
        EventTracker.reportDebug("获取知识点数据异常:" + t)
        CrashReporter.reportException(t)

        presenter.view.showTutorNatural(null)

    }

}
