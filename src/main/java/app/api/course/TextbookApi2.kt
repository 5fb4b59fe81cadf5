/*
 * Sends textbook, word-list and welfare requests, each through an HttpApi proxy created from a
 * RetrofitFactory instance, with StudentApplication.getToken() passed last. Word lookups go
 * through getHostGsonRetrofit, and every other request goes through getRecommendRetrofit. Only
 * postCourseStatus reports through a callback. Every other method returns an Observable, and
 * several of them are typed as String rather than a model. No state is kept, so the calls are
 * independent of each other.
 */
package app.api.course

import cn.selvonia.commons.converter.StringCallback
import cn.selvonia.commons.tools.GsonU

import app.network.RetrofitFactory
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.http.HttpApi
import com.alvodex.stu.model.DeterMineToReview
import com.alvodex.stu.model.IntelligentCourseBean
import com.alvodex.stu.model.PageSummary
import com.alvodex.stu.model.TextBookSummaryList
import com.google.gson.JsonObject

import java.util.ArrayList

import okhttp3.MediaType
import okhttp3.RequestBody

import rx.Observable

class TextbookApi2 {
    fun getWelfareFree(): Observable<String> {
        // Sends no body; the token is the only input.
        return RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java).postWelfareFreeGet(StudentApplication.getToken())
    }

    fun postWelfareClickTag(type: String): Observable<String> {
        val hostApi = RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java)
        val detail = JsonObject()
        // type is the only property, so type "share" produces {"type":"share"}.
        detail.addProperty("type", type)
        return hostApi.postWelfareFreeClickTag(RequestBody.create(MediaType.parse("application/json"), detail.toString()), StudentApplication.getToken())

    }

    fun getWordBookShelf(): Observable<String> {
        return RetrofitFactory
                .getHostGsonRetrofit()
                .create(HttpApi::class.java).getWordAllBookShelf(StudentApplication.getToken())
    }

    fun getWordByGrade2(grade: String): Observable<String> {
        // grade is passed unchanged to getWordByGrade.
        return RetrofitFactory
                .getHostGsonRetrofit()
                .create(HttpApi::class.java)
                .getWordByGrade(grade, StudentApplication.getToken())
    }

    fun getAdvancedPageSummary(grade: ArrayList<String>): Observable<IntelligentCourseBean> {
        val pageSummary = PageSummary()
        pageSummary.gradeList = grade
        // Builds the same body as StudyCourseApi.getAdvancedPageSummary: the grade list plus
        // appIsAdvancedPaper set to true.
        pageSummary.appIsAdvancedPaper = true
        val body = RequestBody.create(MediaType.parse("application/json"), GsonU.string(pageSummary))
        return RetrofitFactory.getRecommendRetrofit()
                .create(HttpApi::class.java).getPageSummary(body, true, StudentApplication.getToken())
    }

    fun getTextWordCourse(): Observable<TextBookSummaryList> {
        return RetrofitFactory.getRecommendRetrofit()
                .create(HttpApi::class.java).getPaperTextWordCourse(StudentApplication.getToken())
    }

    fun postCourseStatus(grade: ArrayList<String>, courseType: String, callback: StringCallback) {
        val pageSummary = PageSummary()
        pageSummary.gradeList = grade
        // Matches postCourseStatus in the other course APIs; the outcome is delivered to callback,
        // not returned.
        pageSummary.courseTypeV3 = courseType
        val body = RequestBody.create(MediaType.parse("application/json"), GsonU.string(pageSummary))
        RetrofitFactory.getRecommendRetrofit()
                .create(HttpApi::class.java).postAiIntelligentCourseStatus(body, StudentApplication.getToken())
                .enqueue(callback)
    }

    /**
     * 我的答案是否需要点评
     */
    fun getReviewQualification(): Observable<DeterMineToReview> {
        // Passes a fixed true flag to getDeterMineToReviewQualification, and the answer comes back
        // as DeterMineToReview.
        return RetrofitFactory
                .getRecommendRetrofit()
                .create(HttpApi::class.java).getDeterMineToReviewQualification(true, StudentApplication.getToken())
    }
}
