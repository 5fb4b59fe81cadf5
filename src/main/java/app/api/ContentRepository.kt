/*
 * Builds request bodies for content queries and passes them to HttpApi calls made through the
 * recommend Retrofit instance. StudentApplication.token() is read at call time and passed as the
 * last argument. Three methods return the HttpApi Observable unchanged, so the caller subscribes
 * and picks threads. checkCourseInAuth2 instead reports through the GsonCallback it is given. Each
 * method calls create for a new HttpApi on every call, and the class keeps no fields.
 */
package app.api

import app.network.RetrofitFactory
import cn.selvonia.commons.converter.GsonCallback
import cn.selvonia.commons.tools.GsonU
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.http.HttpApi
import com.alvodex.stu.model.CourseCheckInAuth
import com.alvodex.stu.model.PageFourSessionsSummaryBookId
import com.alvodex.stu.model.PageSummaryBookId
import okhttp3.MediaType
import okhttp3.RequestBody
import rx.Observable
import javax.inject.Inject

class ContentRepository @Inject constructor() {
    fun getWordDataList2(pageId: Int, pageSize: Int): Observable<String> {
        // A LinkedHashMap keeps pageId ahead of pageSize in iteration order, so anything iterating
        // the map, such as GsonU.string, sees them in that order.
        val body = LinkedHashMap<String, Any>()
        body["pageId"] = pageId
        body["pageSize"] = pageSize
        val wordDataBody = RequestBody.create(
                MediaType.parse("application/json"),
                GsonU.string(body))
        return RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java).getWordDataList(wordDataBody, StudentApplication.token())
    }
    
    /**
     * 录播课or试题库详情
     */
    fun getPaperV1BookInfoDetail2(grade:ArrayList<String>,bookId:Long):Observable<String>{
        // gradeList and bookId are set on a new PageSummaryBookId, and the string GsonU.string
        // makes from it becomes the application/json body.
        val body= PageSummaryBookId().apply {
            this.gradeList=grade
            this.bookId=bookId
        }
        val wordDataBody = RequestBody.create(
                MediaType.parse("application/json"),
                GsonU.string(body))
        return RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java).getPaperV1BookInfoDetail(wordDataBody, StudentApplication.token())
    }
    /**
     * 课前查询精细课
     */
    fun getFourSessionsBookInfoDetail2(couresType:String,bookId:Long):Observable<String>{
         val body=PageFourSessionsSummaryBookId().apply {
             this.textbookType=couresType
             this.bookId=bookId
         }
        val wordDataBody = RequestBody.create(
                MediaType.parse("application/json"),
                GsonU.string(body))
        return RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java).getFourSessionsBookInfoDetail(wordDataBody, StudentApplication.token())

    }

    /**
     * Returns nothing: the result of the check reaches the caller only through callback, via
     * enqueue.
     */
    fun checkCourseInAuth2(courseId: String, courseType: String, callback: GsonCallback<String>) {
        val body= CourseCheckInAuth().apply {
            this.courseId=courseId
            this.courseType=courseType
        }
        val wordDataBody = RequestBody.create(
                MediaType.parse("application/json"),
                GsonU.string(body))
        RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java).checkCourseInAuth(wordDataBody, StudentApplication.token()).enqueue(callback)

    }


}
