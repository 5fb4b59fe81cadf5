/*
 * Reads famous-class schedule data, claims a course package by code and posts class check-ins, all
 * through getRecommendRetrofit with StudentApplication.getToken() appended. Reads and check-ins
 * return an Observable for the caller, while claiming reports through a StringCallback. The two
 * write requests build the same bodies as the methods of the same name in CourseApi.
 */
package app.api.course

import cn.selvonia.commons.converter.StringCallback
import cn.selvonia.commons.tools.GsonU

import app.network.RetrofitFactory
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.http.HttpApi
import com.alvodex.stu.model.FamousClassBean
import com.alvodex.stu.model.FamousClassCheckBean
import com.google.gson.JsonObject

import okhttp3.MediaType
import okhttp3.RequestBody

import rx.Observable

class FamousClassApi {
    fun getNewFamousClassData(): Observable<FamousClassBean> {
        // Calls getFamousClassDataNew, whereas CourseApi.getFamousClassData calls
        // getFamousClassDataSchedule; both yield a FamousClassBean.
        return RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java).getFamousClassDataNew(StudentApplication.getToken())
    }

    /**
     * 领取课程类型
     *
     * @param courseType 课程类型
     */
    fun receiveCourseType(courseType: String, stringCallback: StringCallback) {
        val hostApi = RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java)
        val detail = JsonObject()
        // courseType is added as a string property, so a value such as "P2" is sent as
        // {"packageCode":"P2"}.
        detail.addProperty("packageCode", courseType)
        hostApi.postReceiveCourseType(RequestBody.create(MediaType.parse("application/json"), detail.toString()), StudentApplication.getToken()).enqueue(stringCallback)
    }

    fun checkInFamousClass(classId: String, classType: String, classGroupId: String, classRoomId: Int?): Observable<String> {
        val hostApi = RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java)
        val bean = FamousClassCheckBean()
        bean.classGroupId = classGroupId
        bean.classId = classId
        bean.classType = classType
        bean.classRoomId = classRoomId
        return hostApi.famousClassCheckIn(RequestBody.create(MediaType.parse("application/json"), GsonU.string(bean)), StudentApplication.getToken())
    }
}
