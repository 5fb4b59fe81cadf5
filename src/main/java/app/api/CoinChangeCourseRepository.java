/*
 * Wraps three coin-related course calls on the server API Gson Retrofit instance. Each method
 * builds a fresh HttpApi proxy, adds the current access token and enqueues the call at once.
 * Nothing is returned, so results and failures reach the caller only through the supplied
 * JsonCallback.
 */
package app.api;

import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.ChangeCourseOrder;

import app.network.RetrofitFactory;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CoinChangeCourseRepository {
    @Inject
    public CoinChangeCourseRepository() {

    }

    public void submitCoinChangeCourse(ChangeCourseOrder bean, int num, JsonCallback callback) {
        // The whole order bean is serialized with GsonU at call time and sent as the
        // application/json body, so later changes to bean are not included.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonU.string
                (bean));
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class).submitCoinChangeCourseJustOne(requestBody, StudentApplication.getAccessToken(), num).enqueue(callback);
    }

    public void getCoinChangeCourseByType2(String packageCode, int num, JsonCallback callback) {
        // Unlike checkCoinGoldAndScore, this call passes packageCode but no user id, with the
        // token leading the argument list.
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class).getCoinChangeCourseByType(StudentApplication.getAccessToken(), num, packageCode, 800).enqueue(callback);
    }

    public void checkCoinGoldAndScore(String userId, int num, JsonCallback callback) {
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class).checkGoldAndScore(StudentApplication.getAccessToken(), userId, num, 800).enqueue(callback);
    }
}
