/*
 * Sends every throwable, of any type, both to the debug tracker and to the crash reporter.
 */
package app.presenter2

import app.log.CrashReporter
import app.util.EventTracker
import rx.functions.Action1

object TeachingMaterialErrorLogger: Action1<Throwable>{
    override fun call(throwable: Throwable) {
        EventTracker.reportDebug("获取教材形象知识 postTeachingMaterialPreference 异常："+throwable)
        CrashReporter.reportException(throwable)
    }
}
