/*
 * Wraps the course check-in and teaching-material requests as thin calls on HttpApi. Each method
 * builds a fresh HttpApi proxy from a RetrofitFactory retrofit and attaches the token
 * StudentApplication holds at that moment. It then either enqueues the call with the caller's
 * callback or returns the Observable unchanged. No state is kept between calls, so the methods can
 * be used in any order.
 */
package app.api.course

import cn.selvonia.commons.converter.GsonCallback
import cn.selvonia.commons.tools.GsonU

import com.alvodex.stu.StudentApplication
import com.alvodex.stu.http.HttpApi
import com.alvodex.stu.model.CourseCheckInAuth
import com.alvodex.stu.model.ScanCourseInfo
import com.alvodex.stu.model.teachingmaterial.TeachingMaterialUnitPaper

import okhttp3.MediaType
import okhttp3.RequestBody

import rx.Observable

import app.network.RetrofitFactory

/**
 * 课程有关的点击签到
 *
 */
class CourseCheckInRepository {


    /**
     * The only request here on getHostGsonRetrofit; catalogId, unit and flag go to
     * loadTeachingMaterialListNew as they are, and the reply reaches callback asynchronously
     * through enqueue.
     */
    fun loadTeachingMaterialUnitPapers(catalogId: Long, unit: String, flag: Boolean, callback: GsonCallback<TeachingMaterialUnitPaper>) {
        RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi::class.java)
                .loadTeachingMaterialListNew(catalogId, unit, flag, StudentApplication.getToken())
                .enqueue(callback)
    }

    /**
     * 扫描结果获取信息
     *
     */
    fun scanCourseQrCode(code: String, gsonCallback: GsonCallback<ScanCourseInfo>) {
        RetrofitFactory.getRecommendRetrofit()
                .create(HttpApi::class.java)
                .gotCourseQRCodeValue(code, StudentApplication.getToken())
                .enqueue(gsonCallback)
    }

    fun getNewMemberInfo(): Observable<String> {

        return RetrofitFactory.getRecommendRetrofit()
                .create(HttpApi::class.java)
                .getNewMemberInfoHome(StudentApplication.getToken())
    }


    fun submitCourseCheckIn(courseId: String, courseType: String, callback: GsonCallback<String>) {
        val courseAuth = CourseCheckInAuth()
        courseAuth.courseId = courseId
        courseAuth.courseType = courseType
        // The check-in is sent as a JSON body built from CourseCheckInAuth by GsonU.string.
        // TeachingMaterialRepository.submitCourseCheckIn builds the same body but takes a
        // StringCallback.
        val requestBody = RequestBody.create(MediaType.parse("application/json"), GsonU.string(courseAuth))
        RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java).checkCourseInAuth(requestBody,
                StudentApplication.getToken()).enqueue(callback)
    }
}
