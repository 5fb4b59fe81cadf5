/*
 * Splits errors by type: an HttpException is only logged to the debug tracker, anything else goes
 * to the crash reporter, and nothing is rethrown.
 */
package app.presenter2

import app.log.CrashReporter
import app.util.EventTracker
import retrofit2.adapter.rxjava.HttpException
import rx.functions.Action1

object TeachingMaterialHttpErrorLogger : Action1<Throwable>{
    override fun call(throwable: Throwable) {
        if (throwable is HttpException) {
            EventTracker.reportDebug("获取教材形象知识 postTeachingMaterialPreference http异常："+throwable.toString())
        } else {
            CrashReporter.reportException(throwable)
        }
    }
}
