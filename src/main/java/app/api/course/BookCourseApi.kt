/*
 * Wraps the HttpApi course and book endpoints in asynchronous calls. Each method builds a new
 * HttpApi proxy from one of the RetrofitFactory instances and adds the current StudentApplication
 * token. It then passes the call to enqueue with the caller's callback, so results arrive later
 * and the methods return nothing. The three methods that send a body first fill a request model,
 * serialize it with GsonU.string and wrap it as an application/json RequestBody. The class keeps
 * no state, so its methods can be called in any order.
 */
package app.api.course

import app.network.RetrofitFactory
import cn.selvonia.commons.converter.GsonCallback
import cn.selvonia.commons.converter.StringCallback
import cn.selvonia.commons.tools.GsonU
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.http.HttpApi
import com.alvodex.stu.model.AiExerciseBook
import com.alvodex.stu.model.IntelligentCourseList
import com.alvodex.stu.model.PageSummary
import com.alvodex.stu.model.PageSummaryPost
import com.alvodex.stu.model.PaperFourSessionsPost
import com.alvodex.stu.model.ReadingQuestionInfoBean
import okhttp3.MediaType
import okhttp3.RequestBody

class BookCourseApi {

    /**
     * Sends only the token, on the OCR Retrofit instance; the parsed AiExerciseBook reaches the
     * callback.
     */
    fun loadOcrBookList(callback: GsonCallback<AiExerciseBook>) {
        RetrofitFactory.getOcrRetrofit().create(HttpApi::class.java)
            .getOCRBookList(StudentApplication.token())
            .enqueue(callback)
    }

    /**
     * Puts the grade list and the paper type into a PageSummaryPost and sends it on the recommend
     * Retrofit. The callback is typed to String, not to a model.
     */
    fun loadPaperBookInfo(
        grade: ArrayList<String>,
        courseType: String,
        callback: GsonCallback<String>
    ) {
        val pageSummaryPost = PageSummaryPost()
            .let {
                it.gradeList = grade
                it.paperType = courseType
                // Returning it makes the val hold the configured object rather than the block's
                // last assignment.
                it
            }
        // With no charset in the media type, OkHttp encodes the string as UTF-8.
        val requestBody = RequestBody.create(
            MediaType.parse("application/json"),
            GsonU.string(pageSummaryPost)
        )

        RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java)
            .getPaperV1BookInfo(requestBody, StudentApplication.token())
            .enqueue(callback)
    }

    /**
     * Passes the course id, student id and token in that order, matching the HttpApi parameter
     * order.
     */
    fun loadReadingClassInfo(courseId: String, callback: GsonCallback<ReadingQuestionInfoBean>) {
        RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java)
            .getReadingClassInfo(
                courseId,
                StudentApplication.getStudentId(),
                StudentApplication.token()
            )
            .enqueue(callback)
    }

    fun loadIntelligentCourseList(
        grade: ArrayList<String>,
        courseType: String,
        callback: GsonCallback<IntelligentCourseList>
    ) {
        // Here courseType fills courseTypeV3 on a PageSummary, while loadPaperBookInfo fills
        // paperType on a PageSummaryPost.
        val pageSummary = PageSummary()
            .let {
                it.gradeList = grade
                it.courseTypeV3 = courseType
                it
            }
        val requestBody = RequestBody.create(
            MediaType.parse("application/json"),
            GsonU.string(pageSummary)
        )
        // Unlike loadPaperBookInfo, this body goes to the OCR Retrofit instance.
        RetrofitFactory.getOcrRetrofit().create(HttpApi::class.java)
            .getIntelligentCourseList(requestBody, StudentApplication.token())
            .enqueue(callback)
    }

    fun loadPaperTextWordCourseList(courseType: String, callback: GsonCallback<IntelligentCourseList>) {
        RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java)
            .getPaperTextWordCourseList(
                courseType,
                StudentApplication.token()
            )
            .enqueue(callback)
    }


    fun loadFourSessionsBookInfo(courseType: String, callback: GsonCallback<String>) {
        // Only textbookType is set; every other field of PaperFourSessionsPost keeps its default.
        val paperFourSessions = PaperFourSessionsPost()
            .let {
                it.textbookType = courseType
                it
            }
        val requestBody = RequestBody.create(
            MediaType.parse("application/json"),
            GsonU.string(paperFourSessions)
        )
        RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java)
            .getFourSessionsBookInfo(requestBody, StudentApplication.token())
            .enqueue(callback)
    }

    /**
     * Reports the raw body through a StringCallback.
     */
    fun loadCourseMicroClass(courseId: String, callback: StringCallback) {
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi::class.java)
            .getCourseMicroClass(courseId, StudentApplication.token())
            .enqueue(callback)
    }

    fun markLessonFinished(courseID: String, paperType: String, callback: StringCallback) {
        // Only courseID and paperType vary; "0" and "PAPER" are sent unchanged on every call.
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi::class.java)
            .lessonFinished(
                courseID,
                "0",
                "PAPER",
                paperType,
                StudentApplication.token()
            )
            .enqueue(callback)
    }
}
