/*
 * Groups the resource-library requests: a QR code lookup enqueued with a GsonCallback and two
 * Observable getters, all on getRecommendRetrofit with the current token. Each method repeats the
 * same-named method in CourseCheckInRepository or FamousClassRepository and keeps no state.
 */
package app.api.course

import cn.selvonia.commons.converter.GsonCallback

import com.alvodex.stu.StudentApplication
import com.alvodex.stu.http.HttpApi
import com.alvodex.stu.model.ResourceVideo
import com.alvodex.stu.model.ScanCourseInfo

import rx.Observable

import app.network.RetrofitFactory

/**
 * 资料库
 *
 */
class ResourceRepository {


    /**
     * 扫描二维码结果
     *
     */
    fun scanCourseQrCode(code: String, gsonCallback: GsonCallback<ScanCourseInfo>) {
        // The scanned text goes to gotCourseQRCodeValue unchanged; the result reaches gsonCallback
        // asynchronously.
        RetrofitFactory.getRecommendRetrofit()
                .create(HttpApi::class.java)
                .gotCourseQRCodeValue(code, StudentApplication.getToken())
                .enqueue(gsonCallback)
    }


    /**
     * 获取视频地址
     *
     */
    fun getResourceVideo(): Observable<ResourceVideo> {
        return RetrofitFactory.getRecommendRetrofit()
                .create(HttpApi::class.java)
                .postGetResourceVideo(StudentApplication.getToken())
    }


    fun getNewMemberInfo(): Observable<String> {

        return RetrofitFactory.getRecommendRetrofit()
                .create(HttpApi::class.java)
                .getNewMemberInfoHome(StudentApplication.getToken())
    }
}
