/*
 * Error-resume function that never recovers: it always re-emits the same throwable as an error. An
 * HttpException is first logged as a debug event, and any other throwable is sent to
 * CrashReporter.
 */
package app.presenter2

import com.alvodex.stu.model.IntelligentCourseBean
import app.log.CrashReporter
import app.util.EventTracker
import retrofit2.adapter.rxjava.HttpException
import rx.Observable
import rx.functions.Func1

object IntelligentCourseHttpFallbackOnError : Func1<Throwable, Observable<out IntelligentCourseBean>> {
    override fun call(throwable: Throwable): Observable<out IntelligentCourseBean> {
        if(throwable is HttpException) {
            EventTracker.reportDebug("获取智能培优课http失败" + throwable)
            return Observable.error<IntelligentCourseBean>(throwable)
        }
        CrashReporter.reportException(throwable)
        return Observable.error<IntelligentCourseBean>(throwable)
    }
}
