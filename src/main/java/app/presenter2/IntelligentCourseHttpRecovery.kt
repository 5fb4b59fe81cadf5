/*
 * Error-resume function that never recovers: it re-emits the throwable as an error. An
 * HttpException is logged as a debug event, while anything else, including null, takes the
 * CrashReporter path.
 */
package app.presenter2

import com.alvodex.stu.model.IntelligentCourseBean
import app.log.CrashReporter
import app.util.EventTracker
import retrofit2.adapter.rxjava.HttpException
import rx.Observable
import rx.functions.Func1

object IntelligentCourseHttpRecovery : Func1<Throwable, Observable<out IntelligentCourseBean>> {
    override fun call(throwable: Throwable?): Observable<out IntelligentCourseBean> {
        if(throwable is HttpException) {
            EventTracker.reportDebug("获取智能培优课http失败" + throwable.toString())
            return Observable.error<IntelligentCourseBean>(throwable)
        }
        CrashReporter.reportException(throwable)
        return Observable.error<IntelligentCourseBean>(throwable)
    }
}
