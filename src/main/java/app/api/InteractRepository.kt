/*
 * Fetches interaction results and rankings and posts a student record, each through a different
 * Retrofit instance: host for the result, host Gson for the rank list and recommend for the
 * record. The two fetches return Observables for the caller to subscribe to. The record post
 * reports only through a StringCallback.
 */
package app.api

import app.network.RetrofitFactory
import cn.selvonia.commons.converter.StringCallback
import cn.selvonia.commons.tools.GsonU
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.http.HttpApi
import com.alvodex.stu.model.ResultRankModel
import com.alvodex.stu.model.BrivoVioResultModel
import okhttp3.MediaType
import okhttp3.RequestBody
import rx.Observable

class InteractRepository {
    fun getBrivoVioResult2(lessonid: String): Observable<BrivoVioResultModel> {
        return RetrofitFactory.getHostRetrofit().create(HttpApi::class.java).getBrivoVioResult(lessonid, StudentApplication.token())

    }
    /**
     * 拍手课程排行榜接口
     */
    fun getBrivoVioRank4(courseId: String, type: String, clazz_id: String, page: String): Observable<List<ResultRankModel>> {
        return RetrofitFactory.getHostGsonRetrofit().create(HttpApi::class.java).getBrivoVioRank(courseId, type, clazz_id, page, StudentApplication.token())

    }

    fun postStudentRecord3(body: Map<String, Any>, callback: StringCallback) {
        // The caller's map goes out whole as the application/json body, and no keys are added
        // here.
        val teacherRecord = RequestBody.create(MediaType.parse("application/json"), GsonU.string(body))
        RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java).postStudentRecord(teacherRecord, StudentApplication.token()).enqueue(callback)
    }


}
