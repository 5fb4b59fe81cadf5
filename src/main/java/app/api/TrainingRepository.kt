/*
 * Sends training and class schedule requests to HttpApi. The schedule, check-in and word data
 * calls go through the recommend Retrofit instance, and the parse calls go through the host Gson
 * instance. The schedule and check-in methods build an application/json body with GsonU.string and
 * return the HttpApi Observable without scheduling, so the caller subscribes and picks threads.
 * The parse methods return nothing and report only through the listener they are given. Every
 * request reads StudentApplication.token() when it is made.
 */
package app.api

import app.network.RetrofitFactory
import cn.selvonia.commons.converter.StreamCallback
import cn.selvonia.commons.converter.StringCallback
import cn.selvonia.commons.converter.JsonCallback
import cn.selvonia.commons.tools.GsonU
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.http.HttpApi
import com.alvodex.stu.model.ClassInfoCheckModel
import com.alvodex.stu.model.TrainingOnlineAndOfflineScheduleModel
import com.alvodex.stu.model.TrainingOnlineCourseCheckModel
import com.alvodex.stu.model.TrainingOnlineScheduleModel
import okhttp3.MediaType
import okhttp3.RequestBody
import rx.Observable

class TrainingRepository {

    /**
     * 精品课班级课表查询
     */
    fun getInteractOnlineAndOfflineSchedule(classId:String?):Observable<TrainingOnlineAndOfflineScheduleModel>{
        val body = HashMap<String, Any?>()
        // The classId argument is stored under the key type, and it may be null because the map
        // accepts null values.
        body["type"]=classId
        return RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java).getInteractOnlineAndOfflineScheduleCourse(
            RequestBody.create(
                MediaType.parse("application/json"),
                GsonU.string(body)
            ), StudentApplication.token())
    }

    /**
     * 工作台-查询线上或线下班级课表
     */
    fun getTrainingOnlineAndOfflineSchoolTimetable(classId:String?):Observable<TrainingOnlineScheduleModel>{
        val body = HashMap<String, Any?>()
        // Same body shape as the schedule query above: the single key type carries classId.
        body["type"]=classId
        return RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java).getTrainingOnlineAndOfflineSchoolTimetable(
            RequestBody.create(
                MediaType.parse("application/json"),
                GsonU.string(body)
            ), StudentApplication.token())
    }

    /**
     * 工作台-学生进入线上课，培训课
     */
    fun checkOnlineAndOfflineCourseIn2(classInfoCheckModel: ClassInfoCheckModel):Observable<TrainingOnlineCourseCheckModel>{
        // The whole ClassInfoCheckModel is passed to GsonU.string, and no fields are added or
        // removed here.
        return RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java).checkOnlineAndOfflineCourseIn(
            RequestBody.create(
                MediaType.parse("application/json"),
                GsonU.string(classInfoCheckModel)
            ), StudentApplication.token())
    }

    /**
     * 获取本地字库副本
     */
    fun getWordData2(): Observable<String> {
        // No body is built, and the token is the only argument.
        return RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java).getWordData(StudentApplication.token())
    }

    /**
     * The parse methods use the Gson host, and each delivers through its own callback type:
     * String, stream or JSON.
     */
    fun parseOnlineCourse3(courseid: String, listener: StringCallback) {
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi::class.java).parseOnlineCourse(courseid, StudentApplication.token()).enqueue(listener)
    }

    fun parseLessonInfo3(courseid: String, listener: StreamCallback) {
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi::class.java).parseLessonInfo(courseid, StudentApplication.token()).enqueue(listener)
    }

    /**
     * type is passed alongside courseid as a separate argument.
     */
    fun parseAcceptationInfo3(courseid: String, type: String, listener: JsonCallback){
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi::class.java).parseAcceptationInfo(courseid, type, StudentApplication.token()).enqueue(listener)
    }

}
