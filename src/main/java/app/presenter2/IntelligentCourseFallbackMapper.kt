/*
 * Logs a failure in an IntelligentCourseBean stream and re-emits the same throwable.
 */
package app.presenter2

import app.log.CrashReporter
import app.util.EventTracker
import com.alvodex.stu.model.IntelligentCourseBean
import retrofit2.adapter.rxjava.HttpException
import rx.Observable
import rx.functions.Func1

object IntelligentCourseFallbackMapper: Func1<Throwable, Observable<out IntelligentCourseBean>> {
    override fun call(throwable: Throwable): Observable<out IntelligentCourseBean> {
        // HTTP errors go only to the debug tracker, others to the crash reporter; either way the
        // stream still terminates with the same error.
        if (throwable is HttpException) {
            EventTracker.reportDebug("获取智能培优课http失败" + throwable)
            return Observable.error(throwable)
        } else {
            CrashReporter.reportException(throwable)
            return Observable.error(throwable)
        }
    }
}
