/*
 * Repeats most of CourseApiClient's request wrappers and adds calls for textbook summaries, tutor
 * data, resource images and videos, welfare tags, four-session courses and course check-in
 * authorization. Each method builds a fresh HttpApi proxy from a RetrofitFactory instance and
 * passes StudentApplication.getToken() as the final argument, so calls do not depend on each
 * other. Observable-returning methods leave subscription to the caller. Methods that take a
 * StringCallback or GsonCallback enqueue immediately and return nothing. Request bodies are JSON,
 * made either by GsonU.string on a model bean or by a small Gson JsonObject.
 */
package app.api.course

import cn.selvonia.commons.converter.GsonCallback
import cn.selvonia.commons.converter.StringCallback
import cn.selvonia.commons.tools.GsonU

import com.alvodex.stu.StudentApplication
import com.alvodex.stu.http.HttpApi
import com.alvodex.stu.model.CourseCheckInAuth
import com.alvodex.stu.model.FamousClassBean
import com.alvodex.stu.model.FamousClassCheckBean
import com.alvodex.stu.model.FourSessionCourse
import com.alvodex.stu.model.IntelligentCourseBean
import com.alvodex.stu.model.IntensifyExerciseCourse
import com.alvodex.stu.model.LanguageSingleItem
import com.alvodex.stu.model.PageSummary
import com.alvodex.stu.model.ResourceImage
import com.alvodex.stu.model.ResourceVideo
import com.alvodex.stu.model.TextBookSummaryList
import com.alvodex.stu.model.TodayTask
import com.alvodex.stu.model.TutorNaturalBean
import com.alvodex.stu.model.teachingmaterial.TeachingMaterialKnowledge
import com.google.gson.JsonObject

import java.util.ArrayList

import okhttp3.MediaType
import okhttp3.RequestBody

import app.network.RetrofitFactory
import rx.Observable

class ExtendedCourseApiClient {

    /**
     * Sends the same body and arguments as CourseApiClient.getPageSummary3: gradeList plus the
     * advanced-paper flag set to true, serialized to JSON, with a literal true passed alongside
     * it.
     */
    fun getPageSummary4(grade: ArrayList<String>): Observable<IntelligentCourseBean> {
        val body = PageSummary()
        body.gradeList = grade
        body.isAppIsAdvancedPaper = true
        val requestBody = RequestBody.create(MediaType.parse("application/json"), GsonU.string(body))
        return RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java).getPageSummary(requestBody, true, StudentApplication.getToken())
    }

    /**
     * The grade string goes to the intelligent knowledge endpoint unchanged, over the host Gson
     * Retrofit instance.
     */
    fun requestKnowledge(grade: String): Observable<TeachingMaterialKnowledge>  = RetrofitFactory.getHostGsonRetrofit().create(HttpApi::class.java).requestKnowledgeIntelligent(grade, StudentApplication.getToken());

    fun getIntensifyExercise(): Observable<IntensifyExerciseCourse> = RetrofitFactory.getHostGsonRetrofit().create(HttpApi::class.java).getIntensifyExerciseCourse(StudentApplication.getToken())

    fun getLanguageSingleItems(): Observable<List<LanguageSingleItem>> = RetrofitFactory.getHostGsonRetrofit()
            .create(HttpApi::class.java).getLanguageSingleItemCourse(StudentApplication.getToken())

    fun getNewMemberInfo(): Observable<String> = RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java).getNewMemberInfoHome(StudentApplication.getToken())

    /**
     * The textbook summary call uses the recommend Retrofit instance, while the tutor call that
     * follows uses the host Gson instance.
     */
    fun getTextBookSummary(): Observable<TextBookSummaryList> = RetrofitFactory.getRecommendRetrofit()
            .create(HttpApi::class.java).getPaperTextWordCourse(StudentApplication.getToken());

    fun getTutorNatural2(): Observable<List<TutorNaturalBean>> = RetrofitFactory.getHostGsonRetrofit()
            .create(HttpApi::class.java).getTutorNatural(StudentApplication.getToken())


    /**
     * The resource image, resource video and free-welfare fetches take only the token, and all
     * three use the recommend Retrofit instance.
     */
    fun getResourceImage(): Observable<ResourceImage> {
        return RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java).postGetResourceImage(StudentApplication.getToken())
    }

    fun getResourceVideo(): Observable<ResourceVideo> {
        return RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java).postGetResourceVideo(StudentApplication.getToken())
    }

    fun getWelfareFree(): Observable<String> {
        return RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java).postWelfareFreeGet(StudentApplication.getToken())
    }

    /**
     * Fetches the four-session course data with only the token as input, through the recommend
     * Retrofit instance.
     */
    fun getFourSessionsCourse2(): Observable<FourSessionCourse> {
        return RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java).getFourSessionsCourse(StudentApplication.getToken())
    }

    /**
     * The body sets gradeList and courseTypeV3 but not the advanced-paper flag. The request is
     * enqueued at once, and callback receives the outcome.
     */
    fun postCourseStatus(grade: ArrayList<String>, courseType: String, callback: StringCallback) {
        val pageSummary = PageSummary()
        pageSummary.gradeList = grade
        pageSummary.courseTypeV3 = courseType
        val requestBody = RequestBody.create(MediaType.parse("application/json"), GsonU.string(pageSummary))
        RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java).postAiIntelligentCourseStatus(requestBody, StudentApplication.getToken()).enqueue(callback)
    }

    /**
     * Differs from CourseApiClient.getFamousClassData only in calling
     * getFamousClassDataNewTodayFuture instead of getFamousClassDataNew.
     */
    fun getFamousClassDataToday(): Observable<FamousClassBean> {
        return RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java).getFamousClassDataNewTodayFuture(StudentApplication.getToken())
    }

    /**
     * The three string identifiers and the nullable classRoomId are copied into
     * FamousClassCheckBean and serialized as the JSON body. A null classRoomId is written however
     * GsonU serializes nulls.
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
     * Wraps courseType under the key packageCode; for example, "B" is posted as
     * {"packageCode":"B"}. The result goes only to stringCallback.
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
     * This is the only method in this class that uses the long-timeout host Retrofit instance,
     * with delivery through stringCallback.
     */
    fun getSemesterCourseReport(stringCallback: StringCallback) {
        RetrofitFactory.getLongTimeoutHostRetrofit().create(HttpApi::class.java).semesterCourseReport(StudentApplication.getToken()).enqueue(stringCallback)

    }


    /**
     * Builds the body inline as a single type property; for example, type "share" is sent as
     * {"type":"share"}. The response is typed as a String Observable.
     */
    fun clickWelfareTag(type: String): Observable<String> {
        var api = RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java)
        val jsonObject = JsonObject()
        jsonObject.addProperty("type", type)
        return api.postWelfareFreeClickTag(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()), StudentApplication.getToken())
    }

    /**
     * This is the only method here that takes a GsonCallback<String> instead of a StringCallback.
     * The CourseCheckInAuth bean carries just courseId and courseType, and the call is enqueued
     * immediately.
     */
    fun checkCourseIn(courseId: String, courseType: String, callback: GsonCallback<String>) {
        val courseCheckInAuth = CourseCheckInAuth()
        courseCheckInAuth.courseId = courseId
        courseCheckInAuth.courseType = courseType
        val body = RequestBody.create(MediaType.parse("application/json"), GsonU.string(courseCheckInAuth))
        RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java).checkCourseInAuth(body, StudentApplication.getToken()).enqueue(callback)
    }

}
