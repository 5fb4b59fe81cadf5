/*
 * Reaches HttpApi in two ways. loadSemesterCourseReport and receiveCourseType enqueue a call and
 * report through a StringCallback, while the other four methods return an rx Observable for the
 * caller to subscribe to. Every method builds its proxy from a RetrofitFactory instance and reads
 * StudentApplication.token() when called. No state is kept between calls.
 */
package app.api.course

import app.network.RetrofitFactory
import cn.selvonia.commons.converter.StringCallback
import cn.selvonia.commons.tools.GsonU
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.http.HttpApi
import com.alvodex.stu.model.FamousClassBean
import com.alvodex.stu.model.FamousClassCheckBean
import com.alvodex.stu.model.LanguageSingleItem
import com.alvodex.stu.model.TodayTask
import com.google.gson.JsonObject
import okhttp3.MediaType
import okhttp3.RequestBody
import rx.Observable

class StudentCourseApi {

    fun loadSemesterCourseReport(stringCallback: StringCallback) {
        // This is the only method here that uses the long-timeout host Retrofit instance.
        RetrofitFactory.getLongTimeoutHostRetrofit().create(HttpApi::class.java)
            .semesterCourseReport(StudentApplication.token())
            .enqueue(stringCallback)
    }

    fun loadLanguageSingleItems(): Observable<List<LanguageSingleItem>> {
        return RetrofitFactory.getHostGsonRetrofit().create(HttpApi::class.java)
            .getLanguageSingleItemCourse(StudentApplication.token())
    }

    fun loadTodayTask(isShowArrange: Boolean): Observable<TodayTask?> {
        return RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java)
            .showTodayTaskAndArrange(isShowArrange, StudentApplication.token())
    }

    fun loadFamousClasses(): Observable<FamousClassBean> {
        return RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java)
            .getFamousClassData(StudentApplication.token())
    }

    fun checkInFamousClass(
        classId: String,
        classType: String,
        classGroupId: String,
        classRoomId: Int?
    ): Observable<String> {
        // All four arguments are copied into the bean and serialized by GsonU. classRoomId is the
        // only one that may be null.
        val famousClassCheckBean = FamousClassCheckBean()
        famousClassCheckBean.classGroupId = (classGroupId)
        famousClassCheckBean.classId = (classId)
        famousClassCheckBean.classType = (classType)
        famousClassCheckBean.classRoomId = classRoomId
        val requestBody = RequestBody.create(
            MediaType.parse("application/json"),
            GsonU.string(famousClassCheckBean)
        )
        return RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java)
            .famousClassCheckIn(requestBody, StudentApplication.token())
    }

    fun receiveCourseType(courseType: String, stringCallback: StringCallback) {
        // The body is built from a bare JsonObject rather than a model. For example, courseType
        // "ABC" becomes {"packageCode":"ABC"}.
        val jsonObject = JsonObject()
        jsonObject.addProperty("packageCode", courseType)
        val requestBody = RequestBody.create(
            MediaType.parse("application/json"),
            jsonObject.toString()
        )
        RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java)
            .postReceiveCourseType(requestBody, StudentApplication.token())
            .enqueue(stringCallback)
    }

}
