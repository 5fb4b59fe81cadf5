/*
 * Uploads an image reference for OCR and fetches the result; both calls go through the OCR
 * Retrofit and carry the current token.
 */
package app.api.course;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.OCRResult;
import com.alvodex.stu.model.OCRUploadImage;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.network.RetrofitFactory;

public class OcrService {
    @Inject
    public OcrService() {
    }

    public void uploadImage(String imageUrl, String paperId, String subject, StringCallback callback) {
        // Only the image URL and the paper id go into the JSON body, while subject travels as a
        // separate HttpApi argument.
        OCRUploadImage ocrUploadImage = new OCRUploadImage();
        ocrUploadImage.setImageUrl(imageUrl);
        ocrUploadImage.setPaperId(paperId);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json"), GsonU.string(ocrUploadImage));
        RetrofitFactory.getOcrRetrofit().create(HttpApi.class).ocrUploadImage(body, subject,
                StudentApplication.getToken()).enqueue(callback);

    }

    /**
     * Makes the same ocrResult call as OcrResultService, keyed here by paper id, and the parsed
     * OCRResult reaches the callback asynchronously.
     */
    public void fetchOcrResult(String paperId, GsonCallback<OCRResult> callback) {
        RetrofitFactory.getOcrRetrofit().create(HttpApi.class).ocrResult(paperId, StudentApplication.getToken()).enqueue(callback);
    }
}
