/*
 * Requests stage multiword information, with the current token as the only input, through the host
 * Gson Retrofit and hands the JSON reply to the callback.
 */
package app.api.course;

import cn.selvonia.commons.converter.JsonCallback;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;

import javax.inject.Inject;

import app.network.RetrofitFactory;

public class StageMultiwordService {
    @Inject
    public StageMultiwordService() {
    }

    public void fetchStageMultiwordInfo(JsonCallback callback) {
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class).getStageMultiwordInfo(StudentApplication.getToken())
                .enqueue(callback);
    }
}
