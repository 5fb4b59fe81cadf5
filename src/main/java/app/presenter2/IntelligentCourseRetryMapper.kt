/*
 * Logs a failed IntelligentCourseBean request and rethrows it through Observable.error, so no
 * fallback value is produced.
 */
package app.presenter2

import app.log.CrashReporter
import app.util.EventTracker
import com.alvodex.stu.model.IntelligentCourseBean
import retrofit2.adapter.rxjava.HttpException
import rx.Observable
import rx.functions.Func1

object IntelligentCourseRetryMapper: Func1<Throwable, Observable<out IntelligentCourseBean>>{
    override fun call(throwable: Throwable): Observable<out IntelligentCourseBean> {
        // HttpException goes to the debug tracker only; every other throwable goes to the crash
        // reporter.
        if (throwable is HttpException) {
            EventTracker.reportDebug("获取智能培优课http失败" + throwable)
            return Observable.error(throwable)
        } else {
            CrashReporter.reportException(throwable)
            return Observable.error(throwable)
        }
    }
}
