/*
 * Changes the difficulty level by sending the given string and the current token through
 * getHostGsonRetrofit; the outcome arrives asynchronously in the StringCallback.
 */
package app.api;

import cn.selvonia.commons.converter.StringCallback;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;

import app.network.RetrofitFactory;

import javax.inject.Inject;

public class DifficultyApi {
    @Inject
    public DifficultyApi() {
    }

    public void changeDifficultyLevel2(String difficultyLevel, StringCallback callback) {
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class)
                .changeDifficultyLevel(difficultyLevel, StudentApplication.getToken())
                .enqueue(callback);
    }
}
