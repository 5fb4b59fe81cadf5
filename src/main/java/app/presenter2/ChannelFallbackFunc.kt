/*
 * Error fallback for a stream of learning channels. An HTTP failure is logged as debug and
 * replaced by a single empty list, so subscribers see success with no channels.
 */
package app.presenter2

import app.log.CrashReporter
import app.util.EventTracker
import com.alvodex.stu.model.LearningChannel
import retrofit2.adapter.rxjava.HttpException
import rx.Observable
import rx.functions.Func1

/**
 * 获取教材形象知识id异常时的处理，http异常返回空列表
 */
object ChannelFallbackFunc : Func1<Throwable, Observable<out List<LearningChannel>>> {
    override fun call(throwable: Throwable): Observable<out List<LearningChannel>> {
        if (throwable is HttpException) {
            EventTracker.reportDebug("获取教材形象知识id http异常：" + throwable.toString())
            return Observable.just(arrayListOf())
        }
        // Any other error is reported as a crash and passed downstream unchanged.
        CrashReporter.reportException(throwable)
        return Observable.error(throwable)
    }

}
