/*
 * Returns rx Observables for textbook, school class, learning channel and knowledge-book queries.
 * The one exception is loadOcrPaperList, which enqueues its call and reports through a
 * GsonCallback. Each method picks the host, host-Gson, recommend or OCR Retrofit instance from
 * RetrofitFactory and passes the current token. No state is kept between calls.
 */
package app.api.course

import app.network.RetrofitFactory
import cn.selvonia.commons.converter.GsonCallback
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.http.HttpApi
import com.alvodex.stu.model.Books
import com.alvodex.stu.model.LearningChannel
import com.alvodex.stu.model.OCRPaperList
import com.alvodex.stu.model.SchoolClassInfo
import com.alvodex.stu.model.TextBookShowData
import com.alvodex.stu.model.teachingmaterial.TeachingMaterialKnowledge
import rx.Observable

class TextbookApi {
    //获取教科书数据
    fun loadTextBook(): Observable<TextBookShowData> =
        RetrofitFactory.getHostRetrofit().create(HttpApi::class.java)
            .getTextBook(StudentApplication.token())

    fun loadSchoolClassInfo(): Observable<SchoolClassInfo> {
        return RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java)
            .gotSchoolClassInfo(StudentApplication.token())
    }

    fun loadLearningChannels(): Observable<List<LearningChannel>> {
        return RetrofitFactory.getHostRetrofit().create(HttpApi::class.java)
            .getLearningChannel(StudentApplication.token())
    }

    /**
     * material and endowedGrade may be null; all four values are passed unchanged, followed by the
     * token.
     */
    fun loadTeachingMaterialPreference(
        grade: String,
        publication: String,
        material: String?,
        endowedGrade: String?
    ): Observable<String> {
        return RetrofitFactory.getHostGsonRetrofit().create(HttpApi::class.java)
            .teachingMaterialPreference(
                grade,
                publication,
                material,
                endowedGrade,
                StudentApplication.token()
            )
    }

    /**
     * Like loadBooks this yields List<Books>, but the argument order differs: the token comes
     * first here and the id comes first there. The literal false is fixed in both methods.
     */
    fun loadKnowledgeBooks(catalogId: Long): Observable<List<Books>> {
        return RetrofitFactory.getHostGsonRetrofit().create(HttpApi::class.java)
            .getKnowledgeBook(StudentApplication.token(), false, catalogId)
    }

    fun loadOcrPaperList(callback: GsonCallback<OCRPaperList>) {
        RetrofitFactory.getOcrRetrofit().create(HttpApi::class.java)
            .ocrPaperList(StudentApplication.token())
            .enqueue(callback)
    }

    fun loadBooks(courseID: Long): Observable<List<Books>> {
        return RetrofitFactory.getHostRetrofit().create(HttpApi::class.java)
            .getBook(courseID, false, StudentApplication.token())
    }

    /**
     * Sends only the grade string and the token, on the host-Gson Retrofit instance.
     */
    fun requestKnowledgeIntelligent2(grade: String): Observable<TeachingMaterialKnowledge> {
        return RetrofitFactory.getHostGsonRetrofit().create(HttpApi::class.java)
            .requestKnowledgeIntelligent(grade, StudentApplication.token())
    }

}
