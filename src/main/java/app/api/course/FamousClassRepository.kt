/*
 * Bundles the requests behind the famous-teacher and intelligent-course screens. Most calls go to
 * getRecommendRetrofit; the knowledge lookup uses getHostGsonRetrofit. The token is read from
 * StudentApplication each time a method runs. Methods that send data build a JSON RequestBody,
 * either from a model object through GsonU.string or from a Gson JsonObject. Most return an
 * Observable for the caller to subscribe. The two StringCallback methods enqueue the call
 * themselves. No state is shared, so call order does not matter.
 */
package app.api.course

import cn.selvonia.commons.converter.StringCallback
import cn.selvonia.commons.tools.GsonU

import com.alvodex.stu.StudentApplication
import com.alvodex.stu.http.HttpApi
import com.alvodex.stu.model.FamousClassBean
import com.alvodex.stu.model.FamousClassCheckBean
import com.alvodex.stu.model.IntelligentCourseBean
import com.alvodex.stu.model.PageSummary
import com.alvodex.stu.model.ResourceImage
import com.alvodex.stu.model.ResourceVideo
import com.alvodex.stu.model.teachingmaterial.TeachingMaterialKnowledge
import com.google.gson.JsonObject

import java.util.ArrayList

import okhttp3.MediaType
import okhttp3.RequestBody

import rx.Observable

import app.network.RetrofitFactory

/**
 * 名师课相关接口请求
 *
 */
class FamousClassRepository {



    /**
     * 获取智能课知识点
     */
    fun requestKnowledgeIntelligent3(grade: String): Observable<TeachingMaterialKnowledge> {
        // Unlike the rest of this class it uses getHostGsonRetrofit; the grade string is passed
        // through unchanged.
        return RetrofitFactory.getHostGsonRetrofit().create(HttpApi::class.java).requestKnowledgeIntelligent(grade, StudentApplication.getToken())
    }

    /**
     * Identical to getNewMemberInfo in the other repositories; the token is taken when this method
     * runs, not when the Observable is subscribed.
     */
    fun getNewMemberInfo(): Observable<String> {

        return RetrofitFactory.getRecommendRetrofit()
                .create(HttpApi::class.java)
                .getNewMemberInfoHome(StudentApplication.getToken())
    }

    fun getResourceImage(): Observable<ResourceImage> {
        return RetrofitFactory.getRecommendRetrofit()
                .create(HttpApi::class.java)
                .postGetResourceImage(StudentApplication.getToken())
    }

    fun getResourceVideo(): Observable<ResourceVideo> {
        return RetrofitFactory.getRecommendRetrofit()
                .create(HttpApi::class.java)
                .postGetResourceVideo(StudentApplication.getToken())
    }



    /**
     * 获得智能课数据
     */
    fun requestPageSummary(grade: ArrayList<String>): Observable<IntelligentCourseBean> {
        val sum = PageSummary()
        sum.gradeList = grade
        // appIsAdvancedPaper is set here but not in
        // TeachingMaterialRepository.requestIntelligentCourse, which otherwise builds the same
        // PageSummary body and sends the same true flag to getPageSummary.
        sum.appIsAdvancedPaper = true
        val sumBody = RequestBody.create(MediaType.parse("application/json"), GsonU.string(sum))
        return RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java)
                .getPageSummary(sumBody, true, StudentApplication.getToken())
    }

    fun submitAiCourseStatus(grade: ArrayList<String>, courseType: String, callback: StringCallback) {
        // Same PageSummary body as WelfareRepository.submitAiCourseStatus, carrying the grade list
        // plus courseTypeV3, with the reply delivered to callback through enqueue.
        val sum = PageSummary()
        sum.gradeList = grade
        sum.courseTypeV3 = courseType
        val sumBody = RequestBody.create(MediaType.parse("application/json"), GsonU.string(sum))
        RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java).postAiIntelligentCourseStatus(sumBody, StudentApplication.getToken()).enqueue(callback)
    }

    fun getFamousClassData(): Observable<FamousClassBean> {
        return RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java)
                .getFamousClassDataNew(StudentApplication.getToken())
    }

    fun famousClassCheckIn(classId: String, classType: String, classGroupId: String, classRoomId: Int?): Observable<String> {
        val api = RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java)
        val bean = FamousClassCheckBean()
        bean.classGroupId = classGroupId
        bean.classId = classId
        bean.classType = classType
        // classRoomId is the only nullable field; how a null value appears in the JSON depends on
        // how GsonU.string treats nulls.
        bean.classRoomId = classRoomId
        val requestBody = RequestBody.create(MediaType.parse("application/json"), GsonU.string(bean))
        return api.famousClassCheckIn(requestBody, StudentApplication.getToken())
    }

    fun receiveCourseType(courseType: String, stringCallback: StringCallback) {
        val api = RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java)
        // The body is a single-property JSON object, e.g. courseType "A1" gives
        // {"packageCode":"A1"}.
        val body = JsonObject()
        body.addProperty("packageCode", courseType)
        val requestBody = RequestBody.create(MediaType.parse("application/json"), body.toString())
        api.postReceiveCourseType(requestBody, StudentApplication.getToken()).enqueue(stringCallback)

    }
}
