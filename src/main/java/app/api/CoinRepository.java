/*
 * Requests the coin course-change data and submits a course-change order on the server-API Gson
 * Retrofit. Both calls enqueue asynchronously and pass the fixed number 1001 beside the token.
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

public class CoinRepository {
    /**
     * An empty injectable constructor, so Dagger can create this class without any dependencies.
     */
    @Inject
    public CoinRepository() {
    }

    public void getCoinChangeCourse2(JsonCallback callback) {
        // Besides the token, 1001 and 800 are sent as fixed arguments; submitCoinChangeCourse2
        // sends 1001 as well.
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class).getCoinChangeCourse(StudentApplication.getToken(), 1001, 800).enqueue(callback);
    }

    public void submitCoinChangeCourse2(ChangeCourseOrder order, JsonCallback callback) {
        // The order is serialized to JSON as the body, and the token travels separately.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonU.string(order));
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class).submitCoinChangeCourse(body, StudentApplication.getToken(), 1001).enqueue(callback);
    }
}
