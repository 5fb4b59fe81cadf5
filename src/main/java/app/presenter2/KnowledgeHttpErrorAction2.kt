/*
 * Side-effect handler for knowledge HTTP errors. It logs the throwable text as a debug event and
 * reports it to CrashReporter, leaving the error itself to flow on.
 */
package app.presenter2

import app.log.CrashReporter
import app.util.EventTracker
import rx.functions.Action1

object KnowledgeHttpErrorAction2 : Action1<Throwable> {
    override fun call(throwable: Throwable) {
        EventTracker.reportDebug("获取知识点数据HTTP异常：" + (throwable?.toString() ?: ""))
        CrashReporter.reportException(throwable)
    }
}
