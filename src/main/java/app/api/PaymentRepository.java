/*
 * Sends payment and membership requests asynchronously: award lists, member info, balances,
 * discount purchase, award orders, pay platforms and award course rate. Most calls go to the pay
 * Retrofit instances; the award order and course rate go to the server-API Gson instance. Two
 * methods switch endpoints on FeatureGate.isBlocked(), which is checked on every call, so the
 * result can change between calls. Each request carries the current token.
 */
package app.api;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.PayPlatforms;

import app.util.FeatureGate;
import app.network.RetrofitFactory;

import app.di.CouponOrder;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PaymentRepository {
    public void getAwardList(JsonCallback callback) {
        HttpApi api = RetrofitFactory.getPayRetrofit().create(HttpApi.class);
        // The blocked path adds the fixed argument "kindergarten" and uses the plain pay Retrofit,
        // as the other path does.
        if (FeatureGate.isBlocked()) {
            api.getAwardList2K(StudentApplication.getToken(), "kindergarten").enqueue(callback);
        } else {
            api.getAwardList2(StudentApplication.getToken()).enqueue(callback);
        }
    }

    public void getMemberInfo(JsonCallback callback) {
        HttpApi api = RetrofitFactory.getPayGsonRetrofit().create(HttpApi.class);
        // Unlike getAwardList, this uses the Gson pay Retrofit, and both branches send only the
        // token.
        if (FeatureGate.isBlocked()) {
            api.getKMemberInfo(StudentApplication.getToken()).enqueue(callback);
        } else {
            api.getMemberInfo(StudentApplication.getToken()).enqueue(callback);
        }
    }

    public void getTotalBalance3(JsonCallback callback) {
        // Asks for the total balance without any product filter; compare getBalance4, which
        // narrows by product code.
        RetrofitFactory.getPayGsonRetrofit().create(HttpApi.class).getTotalBalance(StudentApplication.getToken()).enqueue(callback);
    }

    public void getBalance4(String productCode, JsonCallback callback) {
        RetrofitFactory.getPayGsonRetrofit().create(HttpApi.class).getBalance(StudentApplication.getToken(), productCode).enqueue(callback);
    }

    public void getMemberDiscountBuy3(String productCode, StringCallback callback) {
        // "M00" is sent as a fixed first argument ahead of the product code.
        RetrofitFactory.getPayGsonRetrofit().create(HttpApi.class).getMemberDiscountBuy("M00", productCode, StudentApplication.getToken()).enqueue(callback);
    }

    /**
     * Takes a raw retrofit2 Callback of String instead of the library's callback types, so parsing
     * and error handling fall to the caller.
     */
    public void createAwardOrder(CouponOrder order, retrofit2.Callback<String> callback) {
        // The coupon order is serialized to JSON as the body and sent to the server-API instance,
        // not the pay one.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonU.string(order));
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class).
                createOrderByAward(body, StudentApplication.getToken()
                ).enqueue(callback);
    }

    public void getPayPlatforms2(GsonCallback<PayPlatforms> callback){
        // The callback receives PayPlatforms already parsed through GsonCallback.
        RetrofitFactory.getPayGsonRetrofit().create(HttpApi.class).getPayPlatforms(StudentApplication.getToken()).enqueue(callback);
    }

    public void getAwardCourseRate3(String clsUuid, JsonCallback callback) {
        // clsUuid is passed to the endpoint unchanged, together with the token.
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class).getAwardCourseRate(clsUuid, StudentApplication.getToken()).enqueue(callback);
    }
}
