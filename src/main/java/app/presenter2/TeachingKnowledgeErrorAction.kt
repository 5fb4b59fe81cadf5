/*
 * Stateless error handler that logs the throwable as debug and reports it as a crash; no view is
 * notified.
 */
package app.presenter2

import app.log.CrashReporter
import app.util.EventTracker
import rx.functions.Action1

/**
 * 教材形象知识请求id异常
 */
object TeachingKnowledgeErrorAction : Action1<Throwable> {
    override fun call(throwable: Throwable) {
        EventTracker.reportDebug("获取教材形象知识 postTeachingMaterialPreference 异常：$throwable")
        CrashReporter.reportException(throwable)
    }
}
