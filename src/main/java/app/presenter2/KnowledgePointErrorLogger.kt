/*
 * RxJava error action that logs a throwable's text as a debug event, then passes the throwable to
 * CrashReporter.
 */
package app.presenter2

import app.log.CrashReporter
import app.util.EventTracker
import rx.functions.Action1

internal object KnowledgePointErrorLogger : Action1<Throwable> {
    override fun call(throwable: Throwable) {
        EventTracker.reportDebug("获取知识点数据HTTP异常：" + throwable.toString())
        CrashReporter.reportException(throwable)
    }
}
