/*
 * Final error handler for knowledge requests. It logs a debug event with the throwable text and
 * reports the throwable to CrashReporter.
 */
package app.presenter2

import app.log.CrashReporter
import app.util.EventTracker
import rx.functions.Action1

object KnowledgeErrorAction2 : Action1<Throwable> {
    override fun call(throwable: Throwable) {
        EventTracker.reportDebug("获取知识点数据异常:" + throwable?.toString() ?: "")
        CrashReporter.reportException(throwable)
    }
}
