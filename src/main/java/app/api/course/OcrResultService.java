/*
 * Fetches an OCR result by business id through the OCR Retrofit. OcrService.fetchOcrResult calls
 * the same ocrResult endpoint, but with a paper id.
 */
package app.api.course;

import cn.selvonia.commons.converter.GsonCallback;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.OCRResult;

import javax.inject.Inject;

import app.network.RetrofitFactory;

public class OcrResultService {
    @Inject
    public OcrResultService() {
    }

    public void fetchOcrResult(String businessId, GsonCallback<OCRResult> callback) {
        RetrofitFactory.getOcrRetrofit().create(HttpApi.class).ocrResult(businessId,
                StudentApplication.getToken()).enqueue(callback);
    }
}
