/*
 * Fetches objective data for a paper through the OCR Retrofit, passing the paper id and the
 * current token, and hands the string reply to the callback.
 */
package app.api.course;

import cn.selvonia.commons.converter.StringCallback;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;

import javax.inject.Inject;

import app.network.RetrofitFactory;

public class OcrObjectiveService {
    @Inject
    public OcrObjectiveService() {
    }

    public void fetchObjectiveData(String paperId, StringCallback callback) {
        RetrofitFactory.getOcrRetrofit().create(HttpApi.class).getOCRObjectiveData(paperId,StudentApplication.getToken()).enqueue(callback);
    }
}
