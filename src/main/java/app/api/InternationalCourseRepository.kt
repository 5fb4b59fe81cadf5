/*
 * Loads international course item lists by id through the host Retrofit instance, widening the Int
 * id to Long for HttpApi. Both methods use the same scheduling: the request is subscribed on
 * Schedulers.io() and items are observed on the Android main thread, so subscribers can update
 * views directly. The class can be injected through its @Inject constructor.
 */
package app.api

import app.network.RetrofitFactory
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.http.HttpApi
import com.alvodex.stu.model.LanguageSingleItemDetail
import rx.schedulers.Schedulers
import rx.android.schedulers.AndroidSchedulers
import rx.Observable
import javax.inject.Inject

class InternationalCourseRepository @Inject constructor(){
    fun getInternationalCourseDetail2(id: Int): Observable<List<LanguageSingleItemDetail>> {
        return RetrofitFactory.getHostRetrofit().create(HttpApi::class.java)
                .getInternationalCourseDetail(id.toLong(), StudentApplication.token())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 国王课查询
     */
    fun getInternationalCourseTheKingDetail2(id: Int): Observable<List<LanguageSingleItemDetail>> {
        return RetrofitFactory.getHostRetrofit().create(HttpApi::class.java)
                .getInternationalCourseTheKingDetail(id.toLong(), StudentApplication.token())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
