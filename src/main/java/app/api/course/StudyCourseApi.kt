/*
 * Sends study-course requests, from knowledge points and language courses to today's tasks, the
 * semester report and intensify exercises. Each goes through an HttpApi proxy created on a
 * RetrofitFactory instance, with StudentApplication.getToken() as the last argument. Most methods
 * return an Observable. Status posts, package claims and the semester report are enqueued at once
 * and answered on a StringCallback. The Retrofit instance varies by method: host Gson, recommend
 * or long-timeout host. Bodies are JSON built from PageSummary, JsonObject or
 * FamousClassCheckBean.
 */
package app.api.course

import cn.selvonia.commons.converter.StringCallback
import cn.selvonia.commons.tools.GsonU

import app.network.RetrofitFactory
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.http.HttpApi
import com.alvodex.stu.model.FamousClassCheckBean
import com.alvodex.stu.model.IntelligentCourseBean
import com.alvodex.stu.model.IntensifyExerciseCourse
import com.alvodex.stu.model.LanguageSingleItem
import com.alvodex.stu.model.PageSummary
import com.alvodex.stu.model.TodayTask
import com.alvodex.stu.model.teachingmaterial.TeachingMaterialKnowledge
import com.google.gson.JsonObject

import java.util.ArrayList

import okhttp3.MediaType
import okhttp3.RequestBody

import rx.Observable

class StudyCourseApi {
    fun requestKnowledge(grade: String): Observable<TeachingMaterialKnowledge> {
        return RetrofitFactory
            .getHostGsonRetrofit()
            .create(HttpApi::class.java).requestKnowledgeIntelligent(grade, StudentApplication.getToken())
    }

    fun getLanguageSingleItemCourse2(): Observable<List<LanguageSingleItem>> {
        // Takes no input beyond the token, and the reply is typed as a list of LanguageSingleItem.
        return RetrofitFactory.getHostGsonRetrofit().create(HttpApi::class.java).getLanguageSingleItemCourse(StudentApplication.getToken())
    }

    fun getAdvancedPageSummary(grade: ArrayList<String>): Observable<IntelligentCourseBean> {
        val pageSummary = PageSummary()
        pageSummary.gradeList = grade
        // Setting appIsAdvancedPaper to true is the only difference from
        // CourseApi.getPageSummary2; the same getPageSummary endpoint and true flag are used.
        pageSummary.appIsAdvancedPaper = true
        val body = RequestBody.create(MediaType.parse("application/json"), GsonU.string(pageSummary))
        return RetrofitFactory.getRecommendRetrofit()
            .create(HttpApi::class.java).getPageSummary(body, true, StudentApplication.getToken())
    }

    fun postCourseStatus(grade: ArrayList<String>, courseType: String, callback: StringCallback) {
        val pageSummary = PageSummary()
        pageSummary.gradeList = grade
        // courseType is stored as courseTypeV3 next to the grade list; nothing is returned, and
        // the outcome arrives on callback.
        pageSummary.courseTypeV3 = courseType
        val body = RequestBody.create(MediaType.parse("application/json"), GsonU.string(pageSummary))
        RetrofitFactory.getRecommendRetrofit()
            .create(HttpApi::class.java).postAiIntelligentCourseStatus(body, StudentApplication.getToken())
            .enqueue(callback)
    }

    /**
     * 领取课程类型
     *
     * @param courseType 课程类型
     */
    fun receiveCourseType(courseType: String, stringCallback: StringCallback) {
        val hostApi = RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java)
        val detail = JsonObject()
        detail.addProperty("packageCode", courseType)
        hostApi.postReceiveCourseType(RequestBody.create(MediaType.parse("application/json"), detail.toString()), StudentApplication.getToken()).enqueue(stringCallback)
    }

    fun checkInFamousClass(classId: String, classType: String, classGroupId: String, classRoomId: Int?): Observable<String> {
        val hostApi = RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java)
        val bean = FamousClassCheckBean()
        bean.classGroupId = classGroupId
        bean.classId = classId
        bean.classType = classType
        // Builds the same check-in body as CourseApi.checkInFamousClass, with classRoomId passed
        // through even when it is null.
        bean.classRoomId = classRoomId
        return hostApi.famousClassCheckIn(RequestBody.create(MediaType.parse("application/json"), GsonU.string(bean)), StudentApplication.getToken())
    }

    /**
     * 获取今日任务和课表排课信息
     */
    fun getTodayTask(status: Boolean): Observable<TodayTask> {
        // status is forwarded as given to showTodayTaskAndArrange.
        return RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java).showTodayTaskAndArrange(status, StudentApplication.getToken())
    }

    fun getSemesterCourseReport(stringCallback: StringCallback) {
        // This is the only call in these classes that uses getLongTimeoutHostRetrofit; the report
        // comes back on the StringCallback.
        RetrofitFactory.getLongTimeoutHostRetrofit()
                .create(HttpApi::class.java)
                .semesterCourseReport(StudentApplication.getToken())
                .enqueue(stringCallback)
    }

    fun getIntensifyExerciseCourse2(): Observable<IntensifyExerciseCourse> {
        // Uses getHostGsonRetrofit and hands an IntensifyExerciseCourse to the subscriber.
        return RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi::class.java).getIntensifyExerciseCourse(StudentApplication.getToken())
    }
}
