package app.api

import app.network.RetrofitFactory
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.http.HttpApi
import com.alvodex.stu.model.LanguageSingleItemDetail
import rx.schedulers.Schedulers
import u.a.b.a_2
import u.na
import javax.inject.Inject

class InternationalCourseRepository @Inject constructor(){
    /**
     * Both detail calls apply the same Schedulers.io() and a_2.b() chain, and only the endpoint
     * differs.
     */
    fun getInternationalCourseDetail2(id: Int): na<List<LanguageSingleItemDetail>> {
        return RetrofitFactory.getHostRetrofit().create(HttpApi::class.java)
                .getInternationalCourseDetail(id, token = StudentApplication.token())
                .d(Schedulers.io())
                .a(a_2.b())
    }

    /**
     * 国王课查询
     */
    fun getInternationalCourseTheKingDetail2(id: Int): na<List<LanguageSingleItemDetail>> {
        return RetrofitFactory.getHostRetrofit().create(HttpApi::class.java)
                .getInternationalCourseTheKingDetail(id, token = StudentApplication.token())
                .d(Schedulers.io())
                .a(a_2.b())
    }
}
