/*
 * Sends a paper id and the current token to the ocrCompletResult endpoint through the OCR
 * Retrofit, then delivers the parsed OCRCompletResult asynchronously to the callback.
 */
package app.api.course;

import cn.selvonia.commons.converter.GsonCallback;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.OCRCompletResult;

import javax.inject.Inject;

import app.network.RetrofitFactory;

public class OcrCompleteService {
    @Inject
    public OcrCompleteService() {
    }

    public void requestOcrComplete(String paperId, GsonCallback<OCRCompletResult> callback) {
        RetrofitFactory.getOcrRetrofit().create(HttpApi.class).ocrCompletResult(paperId,
                StudentApplication.getToken()).enqueue(callback);
    }
}
