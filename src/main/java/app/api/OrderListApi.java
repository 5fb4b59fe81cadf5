/*
 * Runs three paged order queries, each enqueued with the token: fetchAllOrders goes through the
 * pay Retrofit instance, and the other two go through the server-API one.
 */
package app.api;

import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.converter.JsonCallback;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;

import app.network.RetrofitFactory;

public class OrderListApi{
    public void fetchAllOrders(int page, StringCallback callback) {
        RetrofitFactory.getPayGsonRetrofit()
                .create(HttpApi.class)
                .getAllOrders(page, StudentApplication.getToken()).enqueue(callback);
    }

    public void fetchOrderAll(int page, JsonCallback callback) {
        RetrofitFactory.getServerApiGsonRetrofit()
                .create(HttpApi.class)
                .getOrderAll(page, StudentApplication.getToken())
                .enqueue(callback);
    }

    public void fetchOrderCompletePage(int page, StringCallback callback) {
        // Fixes the page size at 10, the slot that OrderApi.fetchOrderComplete fills from its
        // pageSize argument, and takes the student id from StudentApplication.
        RetrofitFactory.getServerApiGsonRetrofit()
                .create(HttpApi.class)
                .getOrderComplete(page, 10, StudentApplication.getStudentId(), StudentApplication.getToken())
                .enqueue(callback);
    }
}
