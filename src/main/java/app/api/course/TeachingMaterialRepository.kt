/*
 * Collects the textbook, knowledge and course-learning requests used around teaching material.
 * Calls are spread over three retrofits. getHostGsonRetrofit serves the knowledge, preference and
 * catalog lookups. getHostRetrofit serves textbook and learning-channel data. getRecommendRetrofit
 * serves the member, free-trial, course-learn, course-summary and check-in calls. Most methods
 * attach StudentApplication.getToken(), but the two unlogin variants send no token. Nothing is
 * cached, and each call creates its own HttpApi proxy.
 */
package app.api.course

import cn.selvonia.commons.converter.GsonCallback
import cn.selvonia.commons.converter.StringCallback
import cn.selvonia.commons.tools.GsonU

import com.alvodex.stu.StudentApplication
import com.alvodex.stu.http.HttpApi
import com.alvodex.stu.model.Books
import com.alvodex.stu.model.CourseCheckInAuth
import com.alvodex.stu.model.CourseRecommendItem
import com.alvodex.stu.model.IntelligentCourseBean
import com.alvodex.stu.model.LearningChannel
import com.alvodex.stu.model.PageSummary
import com.alvodex.stu.model.TeachingMaterListData
import com.alvodex.stu.model.TextBookShowData
import com.alvodex.stu.model.teachingmaterial.TeachingMaterialKnowledge

import java.util.ArrayList

import okhttp3.MediaType
import okhttp3.RequestBody

import rx.Observable

import app.network.RetrofitFactory

class TeachingMaterialRepository {

    fun requestKnowledgeV22(knowledgeId: Long): Observable<TeachingMaterialKnowledge> {
        return RetrofitFactory.getHostGsonRetrofit().create(HttpApi::class.java)
                .requestKnowledgeV2(knowledgeId, StudentApplication.getToken())
    }


    /**
     * publicationValue and term may be null and are handed to teachingMaterialPreference as they
     * are; getTextBookUnlogin2 takes the same four values.
     */
    fun getTeachingMaterialPreference(grade: String, publication: String, publicationValue: String?, term: String?): Observable<String> {
        return RetrofitFactory.getHostGsonRetrofit().create(HttpApi::class.java)
                .teachingMaterialPreference(grade, publication, publicationValue, term, StudentApplication.getToken())
    }


    fun getTextBook2(): Observable<TextBookShowData> {
        return RetrofitFactory.getHostRetrofit()
                .create(HttpApi::class.java)
                .getTextBook(StudentApplication.getToken())
    }


    /**
     * 获取免费试听教材信息
     *
     */
    fun getTextBookFree(): Observable<String> {

        return RetrofitFactory.getRecommendRetrofit()
                .create(HttpApi::class.java)
                .postTextBookFreeGet(StudentApplication.getToken())
    }


    /**
     * 获取学習渠道接口
     *
     */
    fun getLearningChannel2(): Observable<List<LearningChannel>> {

        return RetrofitFactory.getHostRetrofit()
                .create(HttpApi::class.java)
                .getLearningChannel(StudentApplication.getToken())
    }

    /**
     * The catalog listing is delivered to callback through enqueue rather than returned.
     * CourseCheckInRepository.loadTeachingMaterialUnitPapers adds a flag and uses
     * loadTeachingMaterialListNew instead.
     */
    fun loadTeachingMaterialList2(catalogId: Long, unit: String, callback: GsonCallback<TeachingMaterListData>) {

        RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi::class.java)
                .loadTeachingMaterialList(catalogId, unit, StudentApplication.getToken())
                .enqueue(callback)

    }

    /**
     * No token is sent. speaking defaults to false and is passed before catalogId, so a caller
     * that omits it gets getKnowledgeBookUnlogin(false, catalogId).
     */
    fun getKnowledgeBookUnlogin2(catalogId: Long, speaking: Boolean = false): Observable<List<Books>> {
        return RetrofitFactory.getHostGsonRetrofit().create(HttpApi::class.java).getKnowledgeBookUnlogin(speaking, catalogId)
    }


    fun getNewMemberInfo(): Observable<String> {

        return RetrofitFactory.getRecommendRetrofit()
                .create(HttpApi::class.java)
                .getNewMemberInfoHome(StudentApplication.getToken())
    }


    /**
     * 获取精选课的数据
     */
    fun getHomeCourseLearn(): Observable<CourseRecommendItem> {
        return RetrofitFactory.getRecommendRetrofit()
                .create(HttpApi::class.java)
                .loadHomeCourseLearn(StudentApplication.getToken())
    }

    /**
     * Logged-in counterpart of getKnowledgeBookUnlogin2 with the same default, but the token goes
     * first in the argument list of getKnowledgeBook.
     */
    fun getKnowledgeBook2(catalogId: Long, speaking: Boolean = false): Observable<List<Books>> {
        return RetrofitFactory.getHostGsonRetrofit().create(HttpApi::class.java).getKnowledgeBook(StudentApplication.getToken(), speaking, catalogId)

    }


    /**
     * Sends no token, so every selection criterion comes from the arguments; a null
     * publicationValue or term is forwarded as null.
     */
    fun getTextBookUnlogin2(grade: String, publication: String, publicationValue: String?, term: String?): Observable<TextBookShowData> {

        return RetrofitFactory.getHostRetrofit().create(HttpApi::class.java)
                .getTextBookUnlogin(grade, publication, publicationValue, term)

    }


    fun requestIntelligentCourse(grade: ArrayList<String>) : Observable<IntelligentCourseBean>{
        val sum = PageSummary()
        sum.gradeList = grade
        // Same body as FamousClassRepository.requestPageSummary, except that appIsAdvancedPaper
        // keeps whatever value PageSummary starts with.
        val sumBody = RequestBody.create(MediaType.parse("application/json"), GsonU.string(sum))
        return RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java)
                .getPageSummary(sumBody,true, StudentApplication.getToken())
    }

    /**
     * Builds the same CourseCheckInAuth JSON body as CourseCheckInRepository.submitCourseCheckIn
     * but reports through a StringCallback.
     */
    fun submitCourseCheckIn(courseId: String, courseType: String, callback: StringCallback) {
        val courseAuth = CourseCheckInAuth()
        courseAuth.courseId = courseId
        courseAuth.courseType = courseType
        val requestBody = RequestBody.create(MediaType.parse("application/json"), GsonU.string(courseAuth))
        RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java).checkCourseInAuth(requestBody, StudentApplication.getToken()).enqueue(callback)
    }
}
