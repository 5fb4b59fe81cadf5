/*
 * Stateless singleton error handler for knowledge data. It logs the throwable and reports it to
 * CrashReporter.
 */
package app.presenter2

import app.log.CrashReporter
import app.util.EventTracker
import rx.functions.Action1

/**
 * 获取知识点数据异常
 */
object KnowledgeErrorAction:Action1<Throwable>{
    override fun call(t: Throwable) {
        EventTracker.reportDebug("获取知识点数据异常:"+t)
        CrashReporter.reportException(t)
    }
}
