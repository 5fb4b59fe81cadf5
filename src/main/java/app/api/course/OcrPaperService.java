/*
 * Paper-level OCR calls: listing papers and a paper's history, checking recognition status,
 * fetching AI course lists, clearing a new flag and submitting a file reference. All of them go
 * through the OCR Retrofit with the token read at call time and finish asynchronously on the
 * caller's callback. The class holds no state between calls.
 */
package app.api.course;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.OCRAiCourse;
import com.alvodex.stu.model.OCRPaperList;
import com.alvodex.stu.model.OCRRecognitionResult;
import com.alvodex.stu.model.SubmitOssUrlToService;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.network.RetrofitFactory;

public class OcrPaperService {

    @Inject
    public OcrPaperService() {
    }

    public void fetchPaperList(GsonCallback<OCRPaperList> callback) {
        RetrofitFactory.getOcrRetrofit().create(HttpApi.class).ocrPaperList(StudentApplication.getToken())
                .enqueue(callback);
    }

    /**
     * Keyed by a service business id rather than by a paper id, unlike the other per-paper calls.
     */
    public void checkRecognitionResult(String serviceBusinessId, GsonCallback<OCRRecognitionResult> callback) {
        RetrofitFactory.getOcrRetrofit().create(HttpApi.class).ocrCheckRecignitionResult(serviceBusinessId,
                StudentApplication.getToken()).enqueue(callback);
    }

    /**
     * The reply is parsed into the same OCRPaperList type as fetchPaperList, so one callback type
     * serves both.
     */
    public void fetchHistoryList(String paperId, GsonCallback<OCRPaperList> callback) {
        RetrofitFactory.getOcrRetrofit().create(HttpApi.class).ocrHistoryList(paperId, StudentApplication.getToken()).enqueue(callback);
    }

    public void fetchAiCourseList(String paperId, GsonCallback<OCRAiCourse> callback) {
        RetrofitFactory.getOcrRetrofit().create(HttpApi.class).getAiCourseList(paperId, StudentApplication.getToken()).enqueue(callback);
    }

    public void clearNewFlag(String paperId, StringCallback callback) {
        RetrofitFactory.getOcrRetrofit().create(HttpApi.class).clearNew(paperId, StudentApplication.getToken()).enqueue(callback);
    }

    /**
     * The model is serialized to JSON for the body, and the reply is parsed back into the same
     * SubmitOssUrlToService type.
     */
    public void checkServiceIdentify(SubmitOssUrlToService submitOssUrlToService, GsonCallback<SubmitOssUrlToService> callback) {
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json"), GsonU.string(submitOssUrlToService));
        RetrofitFactory.getOcrRetrofit().create(HttpApi.class).serviceHasIdentify(body, StudentApplication.getToken()).enqueue(callback);
    }
}
