/*
 * Sends award-related order requests and a term forecast query through Retrofit's HttpApi, each
 * asynchronously with the caller's callback. Every method builds a new HttpApi proxy and reads the
 * token at call time, so no state is held between calls.
 */
package app.api;

import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.converter.JsonCallback;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;

import app.network.RetrofitFactory;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AwardOrderApi {
    @Inject
    public AwardOrderApi() {
    }

    /**
     * Uses the getLongTimeoutHostRetrofit client and forwards termId exactly as given.
     */
    public void getTermForecast(String termId, StringCallback callback) {
        RetrofitFactory.getLongTimeoutHostRetrofit().create(HttpApi.class).getTermForecastForCombosNew(termId, StudentApplication.getToken()).enqueue(callback);
    }

    public void createOrder5(String orderCreate, JsonCallback callback) {
        // The order string is posted verbatim with a JSON media type, so it must already be
        // serialized JSON; createOrderByAward3 builds its body the same way.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), orderCreate);
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class)
                .createOrder(requestBody, StudentApplication.getToken())
                .enqueue(callback);
    }

    public void createOrderByAward3(String orderForCreate, JsonCallback callback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), orderForCreate);
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class)
                .createOrderByAward(requestBody, StudentApplication.getToken())
                .enqueue(callback);
    }
}
