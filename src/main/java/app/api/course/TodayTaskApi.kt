/*
 * Wraps one request, showTodayTaskAndArrange on the recommend Retrofit instance. It passes the
 * caller's flag and the current token and returns the Observable.
 */
package app.api.course

import app.network.RetrofitFactory
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.http.HttpApi
import com.alvodex.stu.model.TodayTask
import rx.Observable

class TodayTaskApi {

    fun getTodayTask(isShowArrange: Boolean): Observable<TodayTask> =
        RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java)
            .showTodayTaskAndArrange(isShowArrange, StudentApplication.token())

}
