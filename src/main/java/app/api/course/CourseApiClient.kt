/*
 * Wraps course-related HttpApi endpoints so callers pass plain values instead of building
 * requests. Each method creates its own HttpApi proxy from a RetrofitFactory Retrofit instance and
 * passes StudentApplication.getToken() as the last argument. No state is kept between calls.
 * Methods that return an Observable leave subscription to the caller. Methods that take a
 * StringCallback enqueue the call at once and report only through that callback.
 */
package app.api.course

import cn.selvonia.commons.converter.StringCallback
import cn.selvonia.commons.tools.GsonU

import com.alvodex.stu.StudentApplication
import com.alvodex.stu.http.HttpApi
import com.alvodex.stu.model.FamousClassBean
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

import app.network.RetrofitFactory
import rx.Observable

class CourseApiClient {

    /**
     * Passes the grade string unchanged to the intelligent knowledge endpoint, using the host Gson
     * Retrofit instance rather than the recommend one.
     */
    fun requestKnowledge(grade: String): Observable<TeachingMaterialKnowledge> {
        val requestKnowledgeV7 = RetrofitFactory.getHostGsonRetrofit().create(HttpApi::class.java).requestKnowledgeIntelligent(grade, StudentApplication.getToken())
        return requestKnowledgeV7;
    }

    fun getIntensifyExercise(): Observable<IntensifyExerciseCourse> = RetrofitFactory.getHostGsonRetrofit().create(HttpApi::class.java).getIntensifyExerciseCourse(StudentApplication.getToken())

    fun getLanguageSingleItems(): Observable<List<LanguageSingleItem>> = RetrofitFactory.getHostGsonRetrofit()
            .create(HttpApi::class.java).getLanguageSingleItemCourse(StudentApplication.getToken())

    fun getNewMemberInfo(): Observable<String> = RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java).getNewMemberInfoHome(StudentApplication.getToken())

    /**
     * The body holds only gradeList and the advanced-paper flag, set to true; other PageSummary
     * fields stay unset. It is serialized with GsonU.string and sent as JSON with a literal true
     * argument.
     */
    fun getPageSummary3(grade: ArrayList<String>): Observable<IntelligentCourseBean> {
        val body = PageSummary()
        body.gradeList = grade
        body.isAppIsAdvancedPaper = true
        val requestBody = RequestBody.create(MediaType.parse("application/json"), GsonU.string(body))
        return RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java).getPageSummary(requestBody, true, StudentApplication.getToken())

    }

    /**
     * This body carries courseTypeV3 and no advanced-paper flag. The call is enqueued immediately
     * and returns nothing, so success and failure both arrive through callback.
     */
    fun postCourseStatus(grade: ArrayList<String>, courseType: String, callback: StringCallback) {
        val pageSummary = PageSummary()
        pageSummary.gradeList = grade
        pageSummary.courseTypeV3 = courseType
        val requestBody = RequestBody.create(MediaType.parse("application/json"), GsonU.string(pageSummary))
        RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java).postAiIntelligentCourseStatus(requestBody, StudentApplication.getToken()).enqueue(callback)
    }

    fun getFamousClassData(): Observable<FamousClassBean> {
        return RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java).getFamousClassDataNew(StudentApplication.getToken())
    }

    /**
     * classRoomId is the only nullable input. It is copied into the bean as given, so how a null
     * is written depends on GsonU's serialization.
     */
    fun famousClassCheckIn(classId: String, classType: String, classGroupId: String, classRoomId: Int?): Observable<String> {
        var api = RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java)
        val famousClassCheckBean = FamousClassCheckBean()
        famousClassCheckBean.classGroupId = classGroupId
        famousClassCheckBean.classId = classId
        famousClassCheckBean.classType = classType
        famousClassCheckBean.classRoomId = classRoomId
        var requestBody = RequestBody.create(MediaType.parse("application/json"), GsonU.string(famousClassCheckBean))
        return api.famousClassCheckIn(requestBody, StudentApplication.getToken())
    }


    /**
     * The body is a one-property JSON object; for example, courseType "A" becomes
     * {"packageCode":"A"}.
     */
    fun receiveCourseType(courseType: String, stringCallback: StringCallback) {
        val retrofit = RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java)

        val jsonObject = JsonObject()
        jsonObject.addProperty("packageCode", courseType)

        val requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString())
        retrofit.postReceiveCourseType(requestBody, StudentApplication.getToken()).enqueue(stringCallback)
    }

    fun getTodayTask(arrange: Boolean): Observable<TodayTask> {
        return RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java).showTodayTaskAndArrange(arrange, StudentApplication.getToken())
    }

    /**
     * This is the only method in this class that uses the long-timeout host Retrofit instance. The
     * report arrives solely through stringCallback.
     */
    fun getSemesterCourseReport(stringCallback: StringCallback) {

        RetrofitFactory.getLongTimeoutHostRetrofit().create(HttpApi::class.java).semesterCourseReport(StudentApplication.getToken()).enqueue(stringCallback)
    }

}
