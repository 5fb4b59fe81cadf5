/*
 * Recovers a learning-channel list stream from HTTP errors by substituting an empty list, while
 * other errors still terminate it.
 */
package app.presenter2

import app.log.CrashReporter
import app.util.EventTracker
import com.alvodex.stu.model.LearningChannel
import retrofit2.adapter.rxjava.HttpException
import rx.Observable
import rx.functions.Func1

object LearningChannelIdErrorMapper : Func1<Throwable, Observable<out List<LearningChannel>>> {
    override fun call(throwable: Throwable): Observable<out List<LearningChannel>> {
        if (throwable is HttpException) {
            EventTracker.reportDebug("获取教材形象知识id http异常："+throwable.toString())
            // An HTTP failure therefore reads downstream as zero channels, not as an error.
            return Observable.just(ArrayList())
        } else {
            CrashReporter.reportException(throwable)
            return Observable.error(throwable)
        }
    }
}
