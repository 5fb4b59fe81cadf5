/*
 * Fetches the kindergarten level information as a raw string through the host Gson Retrofit
 * instance. It sends the current token and enqueues the call, and the class keeps no state.
 */
package app.api;

import cn.selvonia.commons.converter.StringCallback;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;

import app.network.RetrofitFactory;

import javax.inject.Inject;

public class ScoreRankService {

    @Inject
    public ScoreRankService() {
    }

    /**
     * 拉取幼儿等级信息
     */
    public void loadScoreRankKG(StringCallback stringCallback) {
        RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .getScoreRankKG(StudentApplication.getToken())
                .enqueue(stringCallback);
    }

}
