/*
 * Gathers welfare-related requests: review qualification, text-word courses, free welfare, a click
 * report and an AI course status submission. All run on getRecommendRetrofit with the token read
 * when each method runs. Four return the Observable for the caller to subscribe.
 * submitAiCourseStatus instead enqueues with a StringCallback. No state is shared between the
 * methods.
 */
package app.api.course

import cn.selvonia.commons.converter.StringCallback
import cn.selvonia.commons.tools.GsonU

import com.alvodex.stu.StudentApplication
import com.alvodex.stu.http.HttpApi
import com.alvodex.stu.model.DeterMineToReview
import com.alvodex.stu.model.PageSummary
import com.alvodex.stu.model.TextBookSummaryList
import com.google.gson.JsonObject

import java.util.ArrayList

import okhttp3.MediaType
import okhttp3.RequestBody

import rx.Observable

import app.network.RetrofitFactory

/**
 * 福利有关
 *
 */
class WelfareRepository {

    /**
     * 获取资格权限相关的信息
     */
    fun getReviewQualification(): Observable<DeterMineToReview> {

        // The literal true is always sent as the first argument of
        // getDeterMineToReviewQualification.
        return RetrofitFactory.getRecommendRetrofit()
                .create(HttpApi::class.java)
                .getDeterMineToReviewQualification(true, StudentApplication.getToken())
    }

    fun getTextWordCourse(): Observable<TextBookSummaryList> {

        return RetrofitFactory.getRecommendRetrofit()
                .create(HttpApi::class.java)
                .getPaperTextWordCourse(StudentApplication.getToken())
    }


    fun getWelfareFree(): Observable<String> {

        return RetrofitFactory.getRecommendRetrofit()
                .create(HttpApi::class.java)
                .postWelfareFreeGet(StudentApplication.getToken())
    }

    /**
     * 上报福利点击事件
     *
     */
    fun clickWelfareTag(type: String): Observable<String> {

        val api = RetrofitFactory.getRecommendRetrofit()
                .create(HttpApi::class.java)
        // The event body is a one-property JSON object, e.g. type "banner" gives
        // {"type":"banner"}.
        val params = JsonObject()
        params.addProperty("type", type)
        val body = RequestBody.create(MediaType.parse("application/json"), params.toString())
        return api.postWelfareFreeClickTag(body, StudentApplication.getToken())


    }

    fun submitAiCourseStatus(grade: ArrayList<String>, courseType: String, callback: StringCallback) {
        // Same as FamousClassRepository.submitAiCourseStatus: the grade list and courseTypeV3 go
        // into a PageSummary that is serialized to JSON.
        val sum = PageSummary()
        sum.gradeList = grade
        sum.courseTypeV3 = courseType
        val sumBody = RequestBody.create(MediaType.parse("application/json"), GsonU.string(sum))
        RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java).postAiIntelligentCourseStatus(sumBody, StudentApplication.getToken()).enqueue(callback)
    }
}
