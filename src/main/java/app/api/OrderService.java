/*
 * Lists and deletes the user's orders through the server API Gson Retrofit instance. Each method
 * attaches the token held at call time and enqueues the request. Results go to the caller's
 * JsonCallback, and the service keeps no state.
 */
package app.api;

import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.converter.JsonCallback;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;

import app.network.RetrofitFactory;

import javax.inject.Inject;

public class OrderService {

    @Inject
    public OrderService() {
    }

    /**
     * 拉取订单列表
     */
    public void loadOrderList(int status, JsonCallback callback) {
        // The status filter is passed through unchanged; no value is checked or mapped here.
        RetrofitFactory.getServerApiGsonRetrofit()
                .create(HttpApi.class)
                .getOrderAll(status, StudentApplication.getToken())
                .enqueue(callback);
    }

    /**
     * 删除订单
     */
    public void removeOrder(Long orderNumber, JsonCallback callback) {
        // The order number is a boxed Long that is handed straight to the endpoint without a null
        // check.
        RetrofitFactory.getServerApiGsonRetrofit()
                .create(HttpApi.class)
                .deleteOrder(orderNumber, StudentApplication.getToken())
                .enqueue(callback);
    }
}
