/*
 * Error action for the knowledge request: it logs a debug event with the throwable's text and
 * reports it to CrashReporter.
 */
package app.presenter2

import app.log.CrashReporter
import app.util.EventTracker
import rx.functions.Action1

object AdvanceKnowledgeErrorHandler : Action1<Throwable> {
    override fun call(throwable: Throwable?) {
        EventTracker.reportDebug("获取知识点数据异常:" + throwable)
        CrashReporter.reportException(throwable)
    }
}
