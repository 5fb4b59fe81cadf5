/*
 * Asks the server for the user's gold and score balance through the server API Gson Retrofit
 * instance. Dagger calls the empty initialize method during member injection, so the service needs
 * no setup.
 */
package app.api;

import cn.selvonia.commons.converter.JsonCallback;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;

import app.network.RetrofitFactory;

import javax.inject.Inject;

public class GoldScoreService {

    @Inject
    public void initialize() {
    }

    public void checkGoldAndScore3(final JsonCallback jsonCallback) {
        RetrofitFactory.getServerApiGsonRetrofit()
                .create(HttpApi.class)
                .checkGoldAndScore(StudentApplication.getToken(), 800)
                .enqueue(jsonCallback);
    }
}
