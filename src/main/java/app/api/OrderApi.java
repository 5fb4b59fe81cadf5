/*
 * Fetches pages of completed orders for the current student; its @Inject constructor lets Dagger
 * build it.
 */
package app.api;

import cn.selvonia.commons.converter.JsonCallback;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;

import app.network.RetrofitFactory;

import javax.inject.Inject;

public class OrderApi {

    @Inject
    public OrderApi() { }

    public void fetchOrderComplete(int page, int pageSize, JsonCallback callback) {
        // The student id comes from StudentApplication, not from the caller, so the caller chooses
        // only the paging.
        long studentId = StudentApplication.getStudentId();
        RetrofitFactory.getServerApiGsonRetrofit()
                .create(HttpApi.class)
                .getOrderComplete(page, pageSize, studentId, StudentApplication.getToken())
                .enqueue(callback);
    }

}
