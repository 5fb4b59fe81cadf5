/*
 * Error fallback for the books stream. An HTTP failure is logged as debug and replaced by a single
 * empty list, so subscribers still get a normal result.
 */
package app.presenter2

import app.log.CrashReporter
import app.util.EventTracker
import com.alvodex.stu.model.Books
import retrofit2.adapter.rxjava.HttpException
import rx.Observable
import rx.functions.Func1

/**
 * 获取知识点分类数据异常时的处理，http异常返回空列表
 */
object KnowledgeCategoryFallbackFunc : Func1<Throwable, Observable<out List<Books>>> {
    override fun call(throwable: Throwable): Observable<out List<Books>> {
        if (throwable is HttpException) {
            EventTracker.reportDebug("获取知识点分类数据http失败" + throwable.toString())
            return Observable.just(arrayListOf<Books>())
        }
        // Every other error is reported as a crash and passed downstream unchanged.
        CrashReporter.reportException(throwable)
        return Observable.error(throwable)
    }

}
