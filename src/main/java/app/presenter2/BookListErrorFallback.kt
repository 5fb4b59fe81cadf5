/*
 * Error mapper for a Books list stream: an HttpException is logged as a debug event and replaced
 * by an empty list, while any other throwable is reported and re-emitted.
 */
package app.presenter2

import app.log.CrashReporter
import app.util.EventTracker
import com.alvodex.stu.model.Books
import retrofit2.adapter.rxjava.HttpException
import rx.functions.Func1

object BookListErrorFallback : Func1<Throwable, rx.Observable<out List<Books>>> {
    override fun call(t: Throwable?): rx.Observable<out List<Books>> {
        if (t is HttpException) {
            EventTracker.reportDebug("获取知识点分类数据http失败"+t.toString())
            return rx.Observable.just(ArrayList<Books>())
        }
        CrashReporter.reportException(t)
        return rx.Observable.error(t)

    }

}
