/*
 * Logs a category-loading failure as a debug event and passes the same throwable to the crash
 * reporter.
 */
package app.presenter2

import app.log.CrashReporter
import app.util.EventTracker
import rx.functions.Action1

object CategoryLoadErrorLogger : Action1<Throwable> {
    override fun call(t: Throwable?) {
        EventTracker.reportDebug("获取知识点分类数据失败" + t.toString())
        CrashReporter.reportException(t)
    }

}
