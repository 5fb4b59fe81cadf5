/*
 * Rx error action that logs the throwable as a debug event and then sends it to the crash
 * reporter.
 */
package app.presenter2

import app.log.CrashReporter
import app.util.EventTracker
import rx.functions.Action1

object CategoryLoadErrorAction : Action1<Throwable> {
    override fun call(e: Throwable?) {
        EventTracker.reportDebug("获取知识点分类数据失败"+e.toString())
        CrashReporter.reportException(e)
    }

}
