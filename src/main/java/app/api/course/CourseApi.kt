/*
 * Wraps HttpApi endpoints for course screens. Each method takes a Retrofit instance from
 * RetrofitFactory, creates an HttpApi proxy on it and sends one request, passing
 * StudentApplication.getToken() as the last argument. Methods that return an Observable leave the
 * request to the caller. Methods that take a StringCallback or GsonCallback start it through
 * enqueue and report back on that callback. JSON bodies come from a model serialized with
 * GsonU.string or from a Gson JsonObject, and no state is kept between calls.
 */
package app.api.course

import cn.selvonia.commons.converter.GsonCallback
import cn.selvonia.commons.converter.StringCallback
import cn.selvonia.commons.tools.GsonU

import app.network.RetrofitFactory
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.http.HttpApi
import com.alvodex.stu.model.Books
import com.alvodex.stu.model.FamousClassBean
import com.alvodex.stu.model.FamousClassCheckBean
import com.alvodex.stu.model.IntelligentCourseBean
import com.alvodex.stu.model.OCRPaperList
import com.alvodex.stu.model.PageSummary
import com.alvodex.stu.model.SchoolClassInfo
import com.alvodex.stu.model.teachingmaterial.TeachingMaterialKnowledge
import com.google.gson.JsonObject

import java.util.ArrayList

import okhttp3.MediaType
import okhttp3.RequestBody

import rx.Observable

class CourseApi {
    fun requestKnowledge(grade: String): Observable<TeachingMaterialKnowledge> {
        // Uses getHostGsonRetrofit, unlike most methods here, which use getRecommendRetrofit;
        // grade is passed to requestKnowledgeIntelligent unchanged.
        return RetrofitFactory
            .getHostGsonRetrofit()
            .create(HttpApi::class.java).requestKnowledgeIntelligent(grade, StudentApplication.getToken())
    }

    fun getSchoolClassInfo(): Observable<SchoolClassInfo> {
        return RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java).gotSchoolClassInfo(StudentApplication.getToken())
    }

    fun getPageSummary2(grade: ArrayList<String>): Observable<IntelligentCourseBean> {
        val pageSummary = PageSummary()
        pageSummary.gradeList = grade
        // Only gradeList is set, so other PageSummary fields keep their defaults; OkHttp adds
        // charset=utf-8 because the media type names none, and the flag passed to getPageSummary
        // is always true.
        val body = RequestBody.create(MediaType.parse("application/json"), GsonU.string(pageSummary))
        return RetrofitFactory.getRecommendRetrofit()
                .create(HttpApi::class.java).getPageSummary(body, true, StudentApplication.getToken())
    }

    fun postCourseStatus(grade: ArrayList<String>, courseType: String, callback: StringCallback) {
        val pageSummary = PageSummary()
        pageSummary.gradeList = grade
        // Setting courseTypeV3 is the only change from the body in getPageSummary2; the result
        // reaches callback asynchronously instead of being returned.
        pageSummary.courseTypeV3 = courseType
        val body = RequestBody.create(MediaType.parse("application/json"), GsonU.string(pageSummary))
        RetrofitFactory.getRecommendRetrofit()
                .create(HttpApi::class.java).postAiIntelligentCourseStatus(body, StudentApplication.getToken())
                .enqueue(callback)
    }

    fun getFamousClassData(): Observable<FamousClassBean> {
        return RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java).getFamousClassDataSchedule(StudentApplication.getToken())
    }

    /**
     * 领取课程类型
     *
     * @param courseType 课程类型
     */
    fun receiveCourseType(courseType: String, stringCallback: StringCallback) {
        val hostApi = RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java)
        val detail = JsonObject()
        // For courseType "A1" the body sent is {"packageCode":"A1"}.
        detail.addProperty("packageCode", courseType)
        hostApi.postReceiveCourseType(RequestBody.create(MediaType.parse("application/json"), detail.toString()), StudentApplication.getToken()).enqueue(stringCallback)
    }

    fun getRecommendTeacher2(callback: StringCallback) {
        RetrofitFactory.getRecommendRetrofit()
                .create(HttpApi::class.java)
                .getRecommendTeacher(StudentApplication.getToken())
                .enqueue(callback)
    }

    fun getOcrPaperList(callback: GsonCallback<OCRPaperList>) {
        // Uses getOcrRetrofit, and the GsonCallback is typed to OCRPaperList.
        RetrofitFactory
                .getOcrRetrofit()
                .create(HttpApi::class.java)
                .ocrPaperList(StudentApplication.getToken())
                .enqueue(callback)
    }

    /**
     * 查询课本目录
     *
     * @param bookId book id
     */
    fun getBook2(bookId: Long): Observable<List<Books>> {
        // bookId is sent with a fixed false flag, and the reply is typed as a list of Books.
        return RetrofitFactory
                .getHostRetrofit()
                .create(HttpApi::class.java)
                .getBook(bookId, false, StudentApplication.getToken())
    }

    fun checkInFamousClass(classId: String, classType: String, classGroupId: String, classRoomId: Int?): Observable<String> {
        val hostApi = RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java)
        val bean = FamousClassCheckBean()
        bean.classGroupId = classGroupId
        bean.classId = classId
        bean.classType = classType
        // classRoomId is nullable and is copied into the bean as given, so a null room id reaches
        // GsonU.string unchanged.
        bean.classRoomId = classRoomId
        return hostApi.famousClassCheckIn(RequestBody.create(MediaType.parse("application/json"), GsonU.string(bean)), StudentApplication.getToken())
    }
}
