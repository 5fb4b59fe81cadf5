/*
 * Sends award and order requests: the award course rate, a balance lookup, award order creation
 * and QR scan submission. Each method reads the login token per call and queues the request. Two
 * clients are used: the pay client for the balance and the server API client for the rest.
 */
package app.api;

import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;

import app.di.CouponOrder;
import app.network.RetrofitFactory;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OrderApi2 {
    /**
     * totaltimes is sent as a String exactly as given, with no parsing or range check here.
     */
    public void getAwardCourseRate2(String totaltimes , JsonCallback callback){
        RetrofitFactory.getServerApiGsonRetrofit()
                .create(HttpApi.class)
                .getAwardCourseRate(totaltimes,StudentApplication.getToken())
                .enqueue(callback);
    }

    public void getBalance3(String id ,JsonCallback callback){
        // Unlike the other calls in this class, the token goes before the id.
        RetrofitFactory.getPayGsonRetrofit()
                .create(HttpApi.class)
                .getBalance(StudentApplication.getToken(),id)
                .enqueue(callback);
    }

    public void createOrderByAward4(String orderInfo,JsonCallback callback){
        // orderInfo becomes the body verbatim, with no serialisation, so the caller must pass a
        // ready JSON string.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), orderInfo);
        RetrofitFactory.getServerApiGsonRetrofit()
                .create(HttpApi.class)
                .createOrderByAward(body,StudentApplication.getToken())
                .enqueue(callback);
    }

    public void scanQr(CouponOrder order, JsonCallback callback){
        // The CouponOrder is serialised by GsonU, unlike createOrderByAward4, which takes the JSON
        // text directly.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonU.string(order));
        RetrofitFactory.getServerApiGsonRetrofit()
                .create(HttpApi.class)
                .scanQR(body,StudentApplication.getToken())
                .enqueue(callback);
    }
}
